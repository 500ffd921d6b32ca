/*
 * Binds the dialog_update_phone layout to a holder for one new-phone text input under a
 * LinearLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * requires that input and throws a NullPointerException naming its id if it is absent.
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

public final class DialogUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The phone input is non-null whenever a holder exists, because the only construction path is
   * bind after a successful lookup.
   */
  @NonNull
  public final TextInputEditText editNewPhone;

  private DialogUpdatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editNewPhone) {
    this.rootView = rootView;
    this.editNewPhone = editNewPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root; attaching
    // to the parent is done by hand next so bind still gets the LinearLayout.
    View root = inflater.inflate(R.layout.dialog_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // With a single required view, a failure here always reports edit_new_phone.
    missingId: {
      id = R.id.edit_new_phone;
      TextInputEditText editNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (editNewPhone == null) {
        break missingId;
      }

      return new DialogUpdatePhoneBinding((LinearLayout) rootView, editNewPhone);
    }
    // getResourceName renders the id as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
