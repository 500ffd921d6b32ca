/*
 * Gives typed access to the seven views of the activity_guanyin_lot layout, whose root is a
 * ScrollView. The inflate overloads build the tree and pass its root to bind. bind resolves every
 * required id and throws on the first one missing; otherwise it hands the views to the private
 * constructor, which stores them in final fields.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class ActivityGuanyinLotBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView adviceTextView;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final Button drawButton;

  @NonNull
  public final TextView fortuneTextView;

  @NonNull
  public final TextView interpretationTextView;

  @NonNull
  public final TextView poemTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private ActivityGuanyinLotBinding(@NonNull ScrollView rootView,
      @NonNull TextView adviceTextView, @NonNull TextView disclaimerTextView,
      @NonNull Button drawButton, @NonNull TextView fortuneTextView,
      @NonNull TextView interpretationTextView, @NonNull TextView poemTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.adviceTextView = adviceTextView;
    this.disclaimerTextView = disclaimerTextView;
    this.drawButton = drawButton;
    this.fortuneTextView = fortuneTextView;
    this.interpretationTextView = interpretationTextView;
    this.poemTextView = poemTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuanyinLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuanyinLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_guanyin_lot, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuanyinLotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned before each lookup so that after a break it identifies the missing
      // view. Lookups follow alphabetical order, so with poemTextView and titleTextView both
      // missing, poemTextView is reported.
      id = R.id.adviceTextView;
      TextView adviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (adviceTextView == null) {
        break missingId;
      }

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.drawButton;
      // Typed Button, so a view with this id that is not a Button fails the implicit cast with
      // ClassCastException.
      Button drawButton = ViewBindings.findChildViewById(rootView, id);
      if (drawButton == null) {
        break missingId;
      }

      id = R.id.fortuneTextView;
      TextView fortuneTextView = ViewBindings.findChildViewById(rootView, id);
      if (fortuneTextView == null) {
        break missingId;
      }

      id = R.id.interpretationTextView;
      TextView interpretationTextView = ViewBindings.findChildViewById(rootView, id);
      if (interpretationTextView == null) {
        break missingId;
      }

      id = R.id.poemTextView;
      TextView poemTextView = ViewBindings.findChildViewById(rootView, id);
      if (poemTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the top of the tree to be a ScrollView, and throws ClassCastException
      // otherwise.
      return new ActivityGuanyinLotBinding((ScrollView) rootView, adviceTextView, disclaimerTextView,
          drawButton, fortuneTextView, interpretationTextView, poemTextView, titleTextView);
    }
    // Converts the id to its resource name for the error text; the failure is a
    // NullPointerException, never a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
