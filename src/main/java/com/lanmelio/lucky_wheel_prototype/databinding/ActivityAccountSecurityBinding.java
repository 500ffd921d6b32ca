/*
 * Holds typed references to the views of the account security screen, so callers reach each view
 * as a field instead of searching by id. Both inflate overloads build the view tree from
 * R.layout.activity_account_security and pass its root to bind. bind looks up each required child
 * in a fixed order and hands them all to the private constructor. A binding therefore exists only
 * when every view was found; otherwise bind throws before any object is made.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which is the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutChangePassword;

  @NonNull
  public final LinearLayout layoutDeleteAccount;

  @NonNull
  public final LinearLayout layoutEmailBinding;

  @NonNull
  public final LinearLayout layoutPhoneBinding;

  @NonNull
  public final LinearLayout layoutThirdPartyBinding;

  @NonNull
  public final TextView textEmailStatus;

  @NonNull
  public final TextView textPhoneStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup returned a
   * non-null view.
   */
  private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutChangePassword, @NonNull LinearLayout layoutDeleteAccount,
      @NonNull LinearLayout layoutEmailBinding, @NonNull LinearLayout layoutPhoneBinding,
      @NonNull LinearLayout layoutThirdPartyBinding, @NonNull TextView textEmailStatus,
      @NonNull TextView textPhoneStatus, @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutEmailBinding = layoutEmailBinding;
    this.layoutPhoneBinding = layoutPhoneBinding;
    this.layoutThirdPartyBinding = layoutThirdPartyBinding;
    this.textEmailStatus = textEmailStatus;
    this.textPhoneStatus = textPhoneStatus;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is always false here and done by hand below, so the value returned is always the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break carries the id of the view that was absent.
    // If several are absent, only the first in this order is reported: with both
    // layout_delete_account and toolbar gone, the message names layout_delete_account.
    missingId: {
      id = R.id.layout_change_password;
      LinearLayout layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      id = R.id.layout_delete_account;
      LinearLayout layoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccount == null) {
        break missingId;
      }

      id = R.id.layout_email_binding;
      LinearLayout layoutEmailBinding = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailBinding == null) {
        break missingId;
      }

      id = R.id.layout_phone_binding;
      LinearLayout layoutPhoneBinding = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneBinding == null) {
        break missingId;
      }

      id = R.id.layout_third_party_binding;
      LinearLayout layoutThirdPartyBinding = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdPartyBinding == null) {
        break missingId;
      }

      id = R.id.text_email_status;
      TextView textEmailStatus = ViewBindings.findChildViewById(rootView, id);
      if (textEmailStatus == null) {
        break missingId;
      }

      id = R.id.text_phone_status;
      TextView textPhoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-view error.
      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, layoutChangePassword,
          layoutDeleteAccount, layoutEmailBinding, layoutPhoneBinding, layoutThirdPartyBinding,
          textEmailStatus, textPhoneStatus, toolbar, toolbarDivider);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
