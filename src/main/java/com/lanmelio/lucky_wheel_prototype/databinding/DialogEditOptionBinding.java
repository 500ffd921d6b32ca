/*
 * Binds the dialog_edit_option layout, a LinearLayout root holding a title, an EditText, a SeekBar
 * and a weight text view, to final fields; this layout binds no buttons. Both inflate overloads
 * end in bind. bind checks the four IDs in alphabetical order and throws NullPointerException
 * naming the first one absent, so a constructed binding has no null fields.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class DialogEditOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView titleTextView;

  /**
   * weightSeekBar and weightTextView are bound as separate views, and nothing here keeps the text
   * in step with the bar's progress.
   */
  @NonNull
  public final SeekBar weightSeekBar;

  @NonNull
  public final TextView weightTextView;

  private DialogEditOptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentEditText, @NonNull TextView titleTextView,
      @NonNull SeekBar weightSeekBar, @NonNull TextView weightTextView) {
    this.rootView = rootView;
    this.contentEditText = contentEditText;
    this.titleTextView = titleTextView;
    this.weightSeekBar = weightSeekBar;
    this.weightTextView = weightTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent. Attaching
    // afterwards calls addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under the right ID but of another class fails with ClassCastException at its
   * typed local rather than being reported as missing.
   */
  @NonNull
  public static DialogEditOptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.contentEditText;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.weightSeekBar;
      SeekBar weightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (weightSeekBar == null) {
        break missingId;
      }

      id = R.id.weightTextView;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires rootView to be a
      // LinearLayout.
      return new DialogEditOptionBinding((LinearLayout) rootView, contentEditText, titleTextView,
          weightSeekBar, weightTextView);
    }
    // For example, if weightSeekBar is missing, id is R.id.weightSeekBar on exit, weightTextView
    // is never looked up, and the message ends in id/weightSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
