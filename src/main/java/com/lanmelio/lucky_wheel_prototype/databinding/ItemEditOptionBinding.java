/*
 * Holds the views of an item_edit_option row: a ConstraintLayout root with a text label, a colour
 * indicator and two image buttons for editing and deleting. inflate creates the layout and passes
 * it to bind, which looks up the four children by ID and fails with a NullPointerException naming
 * the first one absent. Callers read the public final fields to fill in text or attach click
 * listeners, and add getRoot to their container.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class ItemEditOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDeleteOption;

  @NonNull
  public final ImageButton btnEditOption;

  @NonNull
  public final TextView textOptionContent;

  @NonNull
  public final View viewColorIndicator;

  private ItemEditOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDeleteOption, @NonNull ImageButton btnEditOption,
      @NonNull TextView textOptionContent, @NonNull View viewColorIndicator) {
    this.rootView = rootView;
    this.btnDeleteOption = btnDeleteOption;
    this.btnEditOption = btnEditOption;
    this.textOptionContent = textOptionContent;
    this.viewColorIndicator = viewColorIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching on its own; attachment, if requested,
    // happens through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_edit_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Children are checked in this fixed order, so when several are missing only
      // btn_delete_option, the first of them, is reported.
      id = R.id.btn_delete_option;
      ImageButton btnDeleteOption = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOption == null) {
        break missingId;
      }

      id = R.id.btn_edit_option;
      ImageButton btnEditOption = ViewBindings.findChildViewById(rootView, id);
      if (btnEditOption == null) {
        break missingId;
      }

      id = R.id.text_option_content;
      TextView textOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (textOptionContent == null) {
        break missingId;
      }

      id = R.id.view_color_indicator;
      View viewColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewColorIndicator == null) {
        break missingId;
      }

      return new ItemEditOptionBinding((ConstraintLayout) rootView, btnDeleteOption, btnEditOption,
          textOptionContent, viewColorIndicator);
    }
    // getResourceName turns the integer left in id into a readable package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
