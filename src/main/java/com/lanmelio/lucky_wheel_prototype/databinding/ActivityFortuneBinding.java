/*
 * Binds the activity_fortune layout, which holds a title area, a card for a drawn fortune with its
 * image and texts, and buttons to draw and redraw. Either inflate overload loads the layout and
 * hands its root to bind. bind finds each required child by id in a fixed order and throws naming
 * the first one missing; otherwise it builds the binding through the private constructor. The
 * binding only holds references and does no work of its own after creation.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

/**
 * Instances come only from bind, so each public view field is non-null for the life of the object.
 */
public final class ActivityFortuneBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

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
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up with the id toolbar_divider and kept as a plain View.
   */
  @NonNull
  public final View toolbarDivider;

  /**
   * Private, with no checks of its own, because bind validates every view before calling it.
   */
  private ActivityFortuneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull Button drawButton,
      @NonNull TextView fortuneAdvice, @NonNull CardView fortuneCardView,
      @NonNull TextView fortuneContent, @NonNull ImageView fortuneImageView,
      @NonNull TextView fortuneTitle, @NonNull Button redrawButton,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.drawButton = drawButton;
    this.fortuneAdvice = fortuneAdvice;
    this.fortuneCardView = fortuneCardView;
    this.fortuneContent = fortuneContent;
    this.fortuneImageView = fortuneImageView;
    this.fortuneTitle = fortuneTitle;
    this.redrawButton = redrawButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back detached and without layout params from a container.
   */
  @NonNull
  public static ActivityFortuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_fortune, parent, false);
    if (attachToParent) {
      // Attaching before bind means the views are already in the parent's hierarchy when they are
      // looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; a root that is not a ConstraintLayout fails at
   * the cast with ClassCastException.
   */
  @NonNull
  public static ActivityFortuneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break exits this labeled block to the throw below; only the return at its end avoids the
    // throw.
    missingId: {
      // Stops at the first absent view: if descriptionText and drawButton are found but
      // fortuneAdvice is not, id is R.id.fortuneAdvice at the break, the message names it, and the
      // remaining nine views are never searched.
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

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

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      // Reached only when all twelve lookups succeeded.
      return new ActivityFortuneBinding((ConstraintLayout) rootView, descriptionText, drawButton,
          fortuneAdvice, fortuneCardView, fortuneContent, fortuneImageView, fortuneTitle,
          redrawButton, subtitleText, titleText, toolbar, toolbarDivider);
    }
    // The id left from the failed lookup is expanded to its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, so callers catching other exception types will not
    // intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
