/*
 * Wraps the activity_face_palm_reading layout so callers get typed, non-null references to its
 * views instead of repeated id lookups. Either inflate overload loads the layout and hands its
 * root to bind. bind finds each required child by id, stops and throws at the first one that is
 * absent, and otherwise builds the binding through the private constructor. Nothing is cached
 * statically, so each inflate or bind call yields a fresh instance tied to one root.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Instances exist only through bind, so every public view field has been checked non-null before
 * the object is built.
 */
public final class ActivityFacePalmReadingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button analyzeButton;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final RadioButton faceReadingRadioButton;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final RadioButton palmReadingRadioButton;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final RadioGroup readingTypeRadioGroup;

  @NonNull
  public final CardView resultCardView;

  @NonNull
  public final TextView resultContentTextView;

  @NonNull
  public final TextView resultTitleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from the id toolbar_divider and typed as plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View toolbarDivider;

  /**
   * Private: bind is the only caller, and it passes views it has already checked, so the
   * constructor does no validation of its own.
   */
  private ActivityFacePalmReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button analyzeButton, @NonNull Button cameraButton,
      @NonNull RadioButton faceReadingRadioButton, @NonNull Button galleryButton,
      @NonNull RadioButton palmReadingRadioButton, @NonNull ImageView previewImageView,
      @NonNull RadioGroup readingTypeRadioGroup, @NonNull CardView resultCardView,
      @NonNull TextView resultContentTextView, @NonNull TextView resultTitleTextView,
      @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.analyzeButton = analyzeButton;
    this.cameraButton = cameraButton;
    this.faceReadingRadioButton = faceReadingRadioButton;
    this.galleryButton = galleryButton;
    this.palmReadingRadioButton = palmReadingRadioButton;
    this.previewImageView = previewImageView;
    this.readingTypeRadioGroup = readingTypeRadioGroup;
    this.resultCardView = resultCardView;
    this.resultContentTextView = resultContentTextView;
    this.resultTitleTextView = resultTitleTextView;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is returned detached and takes no layout params from any
   * container.
   */
  @NonNull
  public static ActivityFacePalmReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityFacePalmReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent, which
    // is what bind must receive; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_face_palm_reading, parent, false);
    // Attaching happens after inflation and before binding, so the views are already in the
    // parent's hierarchy when bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; rootView must be a ConstraintLayout or the cast in
   * the return throws ClassCastException.
   */
  @NonNull
  public static ActivityFacePalmReadingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break leaves this labeled block and falls through to the throw below; only the return at
    // the end of the block skips it.
    missingId: {
      // Lookups run in the order shown and stop at the first absent view: if analyzeButton is
      // found but cameraButton is not, id still holds R.id.cameraButton at the break, the error
      // names cameraButton, and the remaining ten views are never searched.
      id = R.id.analyzeButton;
      Button analyzeButton = ViewBindings.findChildViewById(rootView, id);
      if (analyzeButton == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.faceReadingRadioButton;
      RadioButton faceReadingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (faceReadingRadioButton == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      Button galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.palmReadingRadioButton;
      RadioButton palmReadingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (palmReadingRadioButton == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.readingTypeRadioGroup;
      RadioGroup readingTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (readingTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.resultCardView;
      CardView resultCardView = ViewBindings.findChildViewById(rootView, id);
      if (resultCardView == null) {
        break missingId;
      }

      id = R.id.resultContentTextView;
      TextView resultContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultContentTextView == null) {
        break missingId;
      }

      id = R.id.resultTitleTextView;
      TextView resultTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTextView == null) {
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
      return new ActivityFacePalmReadingBinding((ConstraintLayout) rootView, analyzeButton,
          cameraButton, faceReadingRadioButton, galleryButton, palmReadingRadioButton,
          previewImageView, readingTypeRadioGroup, resultCardView, resultContentTextView,
          resultTitleTextView, toolbar, toolbarDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller catching some other exception
    // type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
