/*
 * Binds an item_option row, a LinearLayout holding a text label and a colour indicator view.
 * inflate builds the row and passes it to bind, which resolves both children by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOptionContent;

  @NonNull
  public final View viewColorIndicator;

  private ItemOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView textOptionContent,
      @NonNull View viewColorIndicator) {
    this.rootView = rootView;
    this.textOptionContent = textOptionContent;
    this.viewColorIndicator = viewColorIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row without a parent, so no container layout params apply until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; addView below does so only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Uses the same IDs as item_edit_option, but the search is limited to this rootView, so the
      // two layouts are bound independently.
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

      return new ItemOptionBinding((LinearLayout) rootView, textOptionContent, viewColorIndicator);
    }
    // id is whichever of the two IDs last failed, shown as its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
