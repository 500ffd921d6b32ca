/*
 * Binds the activity_feedback layout: a toolbar, a group of three feedback-type radio buttons, two
 * text inputs and a submit button. Either inflate overload loads the layout and passes its root to
 * bind. bind looks up every required view by id in a fixed order, throws on the first missing one,
 * and otherwise stores them all through the private constructor. All fields are final, so a
 * binding always refers to the views of the single root it was built from.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

/**
 * Every public view field is non-null once an instance exists, because bind checks each before
 * calling the constructor.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton bugReportRadioButton;

  @NonNull
  public final EditText contactEditText;

  @NonNull
  public final RadioButton featureRequestRadioButton;

  @NonNull
  public final EditText feedbackContentEditText;

  /**
   * The group and its three radio buttons are looked up independently; bind checks that each is
   * present, not that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup feedbackTypeRadioGroup;

  @NonNull
  public final RadioButton otherFeedbackRadioButton;

  @NonNull
  public final Button submitFeedbackButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Private: bind is the only caller, so no unchecked view can reach these fields.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton bugReportRadioButton, @NonNull EditText contactEditText,
      @NonNull RadioButton featureRequestRadioButton, @NonNull EditText feedbackContentEditText,
      @NonNull RadioGroup feedbackTypeRadioGroup, @NonNull RadioButton otherFeedbackRadioButton,
      @NonNull Button submitFeedbackButton, @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.bugReportRadioButton = bugReportRadioButton;
    this.contactEditText = contactEditText;
    this.featureRequestRadioButton = featureRequestRadioButton;
    this.feedbackContentEditText = feedbackContentEditText;
    this.feedbackTypeRadioGroup = feedbackTypeRadioGroup;
    this.otherFeedbackRadioButton = otherFeedbackRadioButton;
    this.submitFeedbackButton = submitFeedbackButton;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind expects; a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout, or the cast in the return
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below.
    missingId: {
      // Example: if bugReportRadioButton is found but contactEditText is not, id holds
      // R.id.contactEditText at the break, the message names it, and the remaining seven views are
      // never searched.
      id = R.id.bugReportRadioButton;
      RadioButton bugReportRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bugReportRadioButton == null) {
        break missingId;
      }

      id = R.id.contactEditText;
      EditText contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      id = R.id.featureRequestRadioButton;
      RadioButton featureRequestRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (featureRequestRadioButton == null) {
        break missingId;
      }

      id = R.id.feedbackContentEditText;
      EditText feedbackContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentEditText == null) {
        break missingId;
      }

      id = R.id.feedbackTypeRadioGroup;
      RadioGroup feedbackTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.otherFeedbackRadioButton;
      RadioButton otherFeedbackRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (otherFeedbackRadioButton == null) {
        break missingId;
      }

      id = R.id.submitFeedbackButton;
      Button submitFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackButton == null) {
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
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, bugReportRadioButton,
          contactEditText, featureRequestRadioButton, feedbackContentEditText, feedbackTypeRadioGroup,
          otherFeedbackRadioButton, submitFeedbackButton, toolbar, toolbarDivider);
    }
    // getResourceName expands the failing id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException rather than a layout-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
