/*
 * Binds the dialog_update_email layout to a holder for two text inputs, a new email and a
 * password, under a LinearLayout root. The inflate overloads create the view tree and pass its
 * root to bind. bind requires both inputs, checks the email field before the password field, and
 * throws a NullPointerException naming whichever id is missing first.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.lanmelio.lucky_wheel_prototype.R;

public final class DialogUpdateEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editNewEmail;

  /**
   * Like editNewEmail, the password input is non-null because bind will not construct the holder
   * without it.
   */
  @NonNull
  public final TextInputEditText editPassword;

  private DialogUpdateEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editNewEmail, @NonNull TextInputEditText editPassword) {
    this.rootView = rootView;
    this.editNewEmail = editNewEmail;
    this.editPassword = editPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, producing a detached root without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the value handed to bind is this layout's root; attaching to the
    // parent is done separately just below.
    View root = inflater.inflate(R.layout.dialog_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateEmailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_new_email;
      // A view found under this id but of another class fails the assignment with
      // ClassCastException rather than taking the missing-view path.
      TextInputEditText editNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (editNewEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      return new DialogUpdateEmailBinding((LinearLayout) rootView, editNewEmail, editPassword);
    }
    // If both inputs are missing, only edit_new_email is named here, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
