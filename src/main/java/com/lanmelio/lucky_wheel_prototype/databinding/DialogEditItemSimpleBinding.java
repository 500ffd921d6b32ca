/*
 * Binds the dialog_edit_item_simple layout, a LinearLayout root holding a title, one EditText, and
 * save and cancel buttons, to final fields. Both inflate overloads end in bind. bind checks the
 * four IDs in alphabetical order and throws NullPointerException naming the first one that is
 * absent, so a constructed binding has no null fields.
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

public final class DialogEditItemSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleTextView;

  private DialogEditItemSimpleBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull EditText contentEditText, @NonNull Button saveButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentEditText = contentEditText;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which is what bind needs.
    // parent, if given, only supplies layout params before the optional addView, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view under the right ID but of another class fails with ClassCastException at its typed
   * local, not with the missing-ID message.
   */
  @NonNull
  public static DialogEditItemSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentEditText;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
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

      // The cast requires rootView to be a LinearLayout. A root of another class fails here, even
      // after all four lookups succeed.
      return new DialogEditItemSimpleBinding((LinearLayout) rootView, cancelButton, contentEditText,
          saveButton, titleTextView);
    }
    // For example, if contentEditText is absent, id still holds R.id.contentEditText, and the
    // message ends in id/contentEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
