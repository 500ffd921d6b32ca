/*
 * Binds the activity_fortune_minimal layout, whose root is a LinearLayout holding a toolbar, a
 * fortune card with an image and three texts, and draw and redraw buttons. Either inflate overload
 * loads the layout and passes its root to bind. bind looks up each required view by id, throws
 * naming the first one missing, and otherwise stores them through the private constructor. Some
 * field names match those in ActivityFortuneBinding, but the two classes are separate and bind
 * different layouts.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

/**
 * Each public field is non-null once an instance exists, because bind checks every view before
 * constructing.
 */
public final class ActivityFortuneMinimalBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which getRoot returns in place of the plain View from ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button drawButton;

  @NonNull
  public final TextView fortuneAdvice;

  @NonNull
  public final CardView fortuneCardView;

  @NonNull
  public final TextView fortuneContent;

  @NonNull
  public final ImageView fortuneImageView;

  @NonNull
  public final TextView fortuneTitle;

  @NonNull
  public final Button redrawButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Private: bind is the only caller and has already rejected any missing view.
   */
  private ActivityFortuneMinimalBinding(@NonNull LinearLayout rootView,
      @NonNull Button drawButton, @NonNull TextView fortuneAdvice,
      @NonNull CardView fortuneCardView, @NonNull TextView fortuneContent,
      @NonNull ImageView fortuneImageView, @NonNull TextView fortuneTitle,
      @NonNull Button redrawButton, @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.drawButton = drawButton;
    this.fortuneAdvice = fortuneAdvice;
    this.fortuneCardView = fortuneCardView;
    this.fortuneContent = fortuneContent;
    this.fortuneImageView = fortuneImageView;
    this.fortuneTitle = fortuneTitle;
    this.redrawButton = redrawButton;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is returned detached.
   */
  @NonNull
  public static ActivityFortuneMinimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFortuneMinimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root, not the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_fortune_minimal, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from this layout; otherwise the cast in the return
   * throws ClassCastException, even when every child id is found.
   */
  @NonNull
  public static ActivityFortuneMinimalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any break skips the return and reaches the throw below.
    missingId: {
      // Example: if drawButton is absent, id is R.id.drawButton at the break, the message names
      // drawButton, and none of the other eight views are searched.
      id = R.id.drawButton;
      Button drawButton = ViewBindings.findChildViewById(rootView, id);
      if (drawButton == null) {
        break missingId;
      }

      id = R.id.fortuneAdvice;
      TextView fortuneAdvice = ViewBindings.findChildViewById(rootView, id);
      if (fortuneAdvice == null) {
        break missingId;
      }

      id = R.id.fortuneCardView;
      CardView fortuneCardView = ViewBindings.findChildViewById(rootView, id);
      if (fortuneCardView == null) {
        break missingId;
      }

      id = R.id.fortuneContent;
      TextView fortuneContent = ViewBindings.findChildViewById(rootView, id);
      if (fortuneContent == null) {
        break missingId;
      }

      id = R.id.fortuneImageView;
      ImageView fortuneImageView = ViewBindings.findChildViewById(rootView, id);
      if (fortuneImageView == null) {
        break missingId;
      }

      id = R.id.fortuneTitle;
      TextView fortuneTitle = ViewBindings.findChildViewById(rootView, id);
      if (fortuneTitle == null) {
        break missingId;
      }

      id = R.id.redrawButton;
      Button redrawButton = ViewBindings.findChildViewById(rootView, id);
      if (redrawButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityFortuneMinimalBinding((LinearLayout) rootView, drawButton, fortuneAdvice,
          fortuneCardView, fortuneContent, fortuneImageView, fortuneTitle, redrawButton, toolbar,
          toolbarDivider);
    }
    // getResourceName expands the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
