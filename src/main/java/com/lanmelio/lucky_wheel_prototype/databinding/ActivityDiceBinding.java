/*
 * Wraps the dice screen's layout and gives typed access to its toolbar, dice card and container,
 * dice-count radio controls, four dice image views, two guidelines, result text and roll button.
 * Control runs from either inflate overload into bind, which looks up the fifteen child views in
 * the order the fields are declared. bind either returns a fully populated binding or throws, so
 * code holding an instance can use every field without null checks. The class stores only view
 * references and keeps no dice state of its own.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanmelio.lucky_wheel_prototype.R;

public final class ActivityDiceBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and typed as ConstraintLayout; bind casts to this type
   * only after every child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView diceAreaCard;

  /**
   * A ConstraintLayout inside the root, bound by its own id; it is a different view from rootView
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout diceContainer;

  /**
   * Bound next to oneDiceRadioButton and threeDiceRadioButton; this class records no selection, so
   * the checked option must be read from these views.
   */
  @NonNull
  public final RadioGroup diceCountRadioGroup;

  /**
   * One of four ImageViews bound here, with leftDiceImageView, rightDiceImageView and
   * topDiceImageView; each must exist in the layout whether or not it is visible, because bind
   * looks them up by id and not by visibility.
   */
  @NonNull
  public final ImageView diceImageView;

  /**
   * Guidelines are bound as well, so a layout that lacks either one fails bind even though
   * guidelines draw nothing.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView leftDiceImageView;

  @NonNull
  public final RadioButton oneDiceRadioButton;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final ImageView rightDiceImageView;

  /**
   * Declared as MaterialButton, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton rollButton;

  @NonNull
  public final RadioButton threeDiceRadioButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final ImageView topDiceImageView;

  private ActivityDiceBinding(@NonNull ConstraintLayout rootView, @NonNull CardView diceAreaCard,
      @NonNull ConstraintLayout diceContainer, @NonNull RadioGroup diceCountRadioGroup,
      @NonNull ImageView diceImageView, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineVertical, @NonNull ImageView leftDiceImageView,
      @NonNull RadioButton oneDiceRadioButton, @NonNull TextView resultTextView,
      @NonNull ImageView rightDiceImageView, @NonNull MaterialButton rollButton,
      @NonNull RadioButton threeDiceRadioButton, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivider, @NonNull ImageView topDiceImageView) {
    this.rootView = rootView;
    this.diceAreaCard = diceAreaCard;
    this.diceContainer = diceContainer;
    this.diceCountRadioGroup = diceCountRadioGroup;
    this.diceImageView = diceImageView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.leftDiceImageView = leftDiceImageView;
    this.oneDiceRadioButton = oneDiceRadioButton;
    this.resultTextView = resultTextView;
    this.rightDiceImageView = rightDiceImageView;
    this.rollButton = rollButton;
    this.threeDiceRadioButton = threeDiceRadioButton;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.topDiceImageView = topDiceImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater parent but never lets it attach, so layout params come from parent while
    // attachment stays under this method's control.
    View root = inflater.inflate(R.layout.activity_dice, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup stores its id before searching, so when one returns null and breaks out, id
    // names that view; views after it are not checked.
    missingId: {
      id = R.id.diceAreaCard;
      CardView diceAreaCard = ViewBindings.findChildViewById(rootView, id);
      if (diceAreaCard == null) {
        break missingId;
      }

      id = R.id.diceContainer;
      ConstraintLayout diceContainer = ViewBindings.findChildViewById(rootView, id);
      if (diceContainer == null) {
        break missingId;
      }

      id = R.id.diceCountRadioGroup;
      RadioGroup diceCountRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (diceCountRadioGroup == null) {
        break missingId;
      }

      id = R.id.diceImageView;
      ImageView diceImageView = ViewBindings.findChildViewById(rootView, id);
      if (diceImageView == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.leftDiceImageView;
      ImageView leftDiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftDiceImageView == null) {
        break missingId;
      }

      id = R.id.oneDiceRadioButton;
      RadioButton oneDiceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (oneDiceRadioButton == null) {
        break missingId;
      }

      id = R.id.resultTextView;
      TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
        break missingId;
      }

      id = R.id.rightDiceImageView;
      ImageView rightDiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightDiceImageView == null) {
        break missingId;
      }

      id = R.id.rollButton;
      MaterialButton rollButton = ViewBindings.findChildViewById(rootView, id);
      if (rollButton == null) {
        break missingId;
      }

      id = R.id.threeDiceRadioButton;
      RadioButton threeDiceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (threeDiceRadioButton == null) {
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

      id = R.id.topDiceImageView;
      ImageView topDiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (topDiceImageView == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups succeeded; the root cast can still throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityDiceBinding((ConstraintLayout) rootView, diceAreaCard, diceContainer,
          diceCountRadioGroup, diceImageView, guidelineHorizontal, guidelineVertical,
          leftDiceImageView, oneDiceRadioButton, resultTextView, rightDiceImageView, rollButton,
          threeDiceRadioButton, toolbar, toolbarDivider, topDiceImageView);
    }
    // Converts the id left by the failed lookup into a resource name such as package:id/name so
    // the exception message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
