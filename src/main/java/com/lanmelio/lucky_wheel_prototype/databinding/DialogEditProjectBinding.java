/*
 * Binds the dialog_edit_project layout, a LinearLayout root holding a title, a name EditText, and
 * save and cancel buttons, to final fields. Both inflate overloads end in bind. bind checks the
 * four IDs in alphabetical order and throws NullPointerException naming the first one absent, so
 * no field of a constructed binding is null.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class DialogEditProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private DialogEditProjectBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull EditText nameEditText, @NonNull Button saveButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.nameEditText = nameEditText;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root rather than parent. The later addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view under the right ID but of another class fails with ClassCastException at its typed
   * local rather than being reported as missing.
   */
  @NonNull
  public static DialogEditProjectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root class fails here.
      return new DialogEditProjectBinding((LinearLayout) rootView, cancelButton, nameEditText,
          saveButton, titleTextView);
    }
    // For example, if nameEditText is absent, id holds R.id.nameEditText, and the message ends in
    // id/nameEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
