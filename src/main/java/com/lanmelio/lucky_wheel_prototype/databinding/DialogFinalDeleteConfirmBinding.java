/*
 * Binds the dialog_final_delete_confirm layout to a typed holder whose only field is a
 * confirmation text input under a LinearLayout root. Both inflate overloads end in bind, and bind
 * can also be called on a view that is already inflated. bind looks up the required child by id
 * and either returns a complete holder or throws a NullPointerException that names the missing id.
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

/**
 * Holds view references resolved once in bind, so callers never repeat id lookups. The constructor
 * is private, so bind is the only way to get an instance.
 */
public final class DialogFinalDeleteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The confirmation input is never null, because bind does not construct the holder when the
   * lookup fails.
   */
  @NonNull
  public final TextInputEditText editDeleteConfirm;

  private DialogFinalDeleteConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editDeleteConfirm) {
    this.rootView = rootView;
    this.editDeleteConfirm = editDeleteConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinalDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinalDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout params, and attaching is done by hand just below. This way bind receives the
    // layout's own root and not the parent, which would fail the LinearLayout cast.
    View root = inflater.inflate(R.layout.dialog_final_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinalDeleteConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the error path after this block; reaching the return inside
    // means every required view was found.
    missingId: {
      id = R.id.edit_delete_confirm;
      TextInputEditText editDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editDeleteConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogFinalDeleteConfirmBinding((LinearLayout) rootView, editDeleteConfirm);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing confirm
    // field yields a message ending in id/edit_delete_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
