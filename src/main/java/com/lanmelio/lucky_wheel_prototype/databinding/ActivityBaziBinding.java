/*
 * Collects the views of the bazi screen: the date and time pickers with their buttons, the result
 * card with its text fields, and the toolbar. Its root is a CoordinatorLayout. The inflate
 * overloads create the activity_bazi layout and pass the root to bind. bind finds each of the
 * thirteen child views by id in the order the fields are declared and builds the binding from
 * them. The first view it cannot find ends the search and raises an exception naming that view, so
 * a binding that exists always holds every reference.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanmelio.lucky_wheel_prototype.R;

public final class ActivityBaziBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView analysisText;

  @NonNull
  public final TextView baziText;

  @NonNull
  public final Button calculateButton;

  @NonNull
  public final Button dateButton;

  /**
   * Typed as MaterialCardView, while resultCard below is held only as CardView. The lookup casts
   * to the declared type, so the layout must supply a matching class for each.
   */
  @NonNull
  public final MaterialCardView dateTimeCard;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView lifeElementText;

  @NonNull
  public final TextView luckyNumbersText;

  @NonNull
  public final CardView resultCard;

  @NonNull
  public final Button timeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Private; bind is its only caller and passes values it has already checked for null.
   */
  private ActivityBaziBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView analysisText, @NonNull TextView baziText, @NonNull Button calculateButton,
      @NonNull Button dateButton, @NonNull MaterialCardView dateTimeCard,
      @NonNull TextView descriptionText, @NonNull TextView lifeElementText,
      @NonNull TextView luckyNumbersText, @NonNull CardView resultCard, @NonNull Button timeButton,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.analysisText = analysisText;
    this.baziText = baziText;
    this.calculateButton = calculateButton;
    this.dateButton = dateButton;
    this.dateTimeCard = dateTimeCard;
    this.descriptionText = descriptionText;
    this.lifeElementText = lifeElementText;
    this.luckyNumbersText = luckyNumbersText;
    this.resultCard = resultCard;
    this.timeButton = timeButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaziBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root then carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so inflate returns the layout root itself,
    // which bind needs. Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_bazi, parent, false);
    // When this is true, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaziBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so breaking out leaves it on the first absent view. If
    // only title_text and toolbar were absent, the error would name title_text, because it is
    // checked first.
    missingId: {
      id = R.id.analysis_text;
      TextView analysisText = ViewBindings.findChildViewById(rootView, id);
      if (analysisText == null) {
        break missingId;
      }

      id = R.id.bazi_text;
      TextView baziText = ViewBindings.findChildViewById(rootView, id);
      if (baziText == null) {
        break missingId;
      }

      id = R.id.calculate_button;
      Button calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.date_button;
      Button dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.date_time_card;
      MaterialCardView dateTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeCard == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.life_element_text;
      TextView lifeElementText = ViewBindings.findChildViewById(rootView, id);
      if (lifeElementText == null) {
        break missingId;
      }

      id = R.id.lucky_numbers_text;
      TextView luckyNumbersText = ViewBindings.findChildViewById(rootView, id);
      if (luckyNumbersText == null) {
        break missingId;
      }

      id = R.id.result_card;
      CardView resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.time_button;
      Button timeButton = ViewBindings.findChildViewById(rootView, id);
      if (timeButton == null) {
        break missingId;
      }

      id = R.id.title_text;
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

      // The cast expects the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityBaziBinding((CoordinatorLayout) rootView, analysisText, baziText,
          calculateButton, dateButton, dateTimeCard, descriptionText, lifeElementText,
          luckyNumbersText, resultCard, timeButton, titleText, toolbar, toolbarDivider);
    }
    // getResourceName maps the numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
