/*
 * Wraps one wheel-list card so callers get typed references to its name, last-used and
 * option-count labels and its start button. inflate creates the item_wheel_item layout and passes
 * it to bind, or callers can bind a view that already exists. bind checks all four children before
 * building the object, so a returned binding never holds a null view.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class ItemWheelItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemNameTextView;

  @NonNull
  public final TextView lastUsedTextView;

  @NonNull
  public final TextView optionsCountTextView;

  @NonNull
  public final Button startButton;

  private ItemWheelItemBinding(@NonNull CardView rootView, @NonNull TextView itemNameTextView,
      @NonNull TextView lastUsedTextView, @NonNull TextView optionsCountTextView,
      @NonNull Button startButton) {
    this.rootView = rootView;
    this.itemNameTextView = itemNameTextView;
    this.lastUsedTextView = lastUsedTextView;
    this.optionsCountTextView = optionsCountTextView;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWheelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here. When attachToParent is true, the
    // parent must be non-null because the view is added to it on the next line.
    View root = inflater.inflate(R.layout.item_wheel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order name, last-used, count, button. For example, if both the count
    // label and the button are absent, id still holds the count label's ID when the block is left,
    // and only that one is reported.
    missingId: {
      id = R.id.itemNameTextView;
      TextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      id = R.id.lastUsedTextView;
      TextView lastUsedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastUsedTextView == null) {
        break missingId;
      }

      id = R.id.optionsCountTextView;
      TextView optionsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionsCountTextView == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four children are found, so a missing child is
      // reported before a root of the wrong type would fail the cast.
      return new ItemWheelItemBinding((CardView) rootView, itemNameTextView, lastUsedTextView,
          optionsCountTextView, startButton);
    }
    // getResourceName turns the int ID into its readable resource name for the message. The
    // failure is raised as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
