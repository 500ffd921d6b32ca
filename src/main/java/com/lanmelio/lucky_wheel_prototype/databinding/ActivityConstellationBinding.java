/*
 * Exposes the constellation screen's views as typed fields: the sign's name, date range and image,
 * its personality, luck and detail texts, the lucky color and number texts and the section that
 * holds them, a date button, a banner ad view and the toolbar. Both inflate overloads create the
 * activity_constellation layout and pass its root to bind. bind resolves all thirteen child ids
 * one after another. The private constructor runs only when none is absent, and the first gap
 * otherwise ends binding with an exception naming that id. getRoot returns the top
 * ConstraintLayout under which all these views are found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.lanmelio.lucky_wheel_prototype.R;

public final class ActivityConstellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Google Mobile Ads AdView, found the same way as the plain widgets. This class only locates
   * it and does not load or configure it.
   */
  @NonNull
  public final AdView bannerAdView;

  @NonNull
  public final TextView constellationDateRangeTextView;

  @NonNull
  public final ImageView constellationImageView;

  @NonNull
  public final TextView constellationNameTextView;

  @NonNull
  public final Button dateButton;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView luckyColorTextView;

  @NonNull
  public final TextView luckyNumberTextView;

  /**
   * Held as a LinearLayout, so the view with this id in the layout must be a LinearLayout for the
   * typed lookup to succeed.
   */
  @NonNull
  public final LinearLayout luckySectionLayout;

  @NonNull
  public final TextView personalityTextView;

  @NonNull
  public final TextView todayLuckTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Private; every argument comes from a lookup in bind that has already been checked for null.
   */
  private ActivityConstellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView bannerAdView, @NonNull TextView constellationDateRangeTextView,
      @NonNull ImageView constellationImageView, @NonNull TextView constellationNameTextView,
      @NonNull Button dateButton, @NonNull TextView detailTextView,
      @NonNull TextView luckyColorTextView, @NonNull TextView luckyNumberTextView,
      @NonNull LinearLayout luckySectionLayout, @NonNull TextView personalityTextView,
      @NonNull TextView todayLuckTextView, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.constellationDateRangeTextView = constellationDateRangeTextView;
    this.constellationImageView = constellationImageView;
    this.constellationNameTextView = constellationNameTextView;
    this.dateButton = dateButton;
    this.detailTextView = detailTextView;
    this.luckyColorTextView = luckyColorTextView;
    this.luckyNumberTextView = luckyNumberTextView;
    this.luckySectionLayout = luckySectionLayout;
    this.personalityTextView = personalityTextView;
    this.todayLuckTextView = todayLuckTextView;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, so the returned view is the layout root that bind
    // expects. Any attaching happens just below.
    View root = inflater.inflate(R.layout.activity_constellation, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstellationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Thirteen lookups run in field order, and id is set before each one, so a break leaves id on
    // the first view not found.
    missingId: {
      // The banner is looked up first, so if it is absent the error names banner_ad_view even when
      // later views are absent too.
      id = R.id.banner_ad_view;
      AdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.constellationDateRangeTextView;
      TextView constellationDateRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (constellationDateRangeTextView == null) {
        break missingId;
      }

      id = R.id.constellationImageView;
      ImageView constellationImageView = ViewBindings.findChildViewById(rootView, id);
      if (constellationImageView == null) {
        break missingId;
      }

      id = R.id.constellationNameTextView;
      TextView constellationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (constellationNameTextView == null) {
        break missingId;
      }

      id = R.id.dateButton;
      Button dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.detailTextView;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.luckyColorTextView;
      TextView luckyColorTextView = ViewBindings.findChildViewById(rootView, id);
      if (luckyColorTextView == null) {
        break missingId;
      }

      id = R.id.luckyNumberTextView;
      TextView luckyNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (luckyNumberTextView == null) {
        break missingId;
      }

      id = R.id.luckySectionLayout;
      LinearLayout luckySectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckySectionLayout == null) {
        break missingId;
      }

      id = R.id.personalityTextView;
      TextView personalityTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalityTextView == null) {
        break missingId;
      }

      id = R.id.todayLuckTextView;
      TextView todayLuckTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayLuckTextView == null) {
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

      // Reached only after all thirteen lookups succeed; the cast expects the layout root to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new ActivityConstellationBinding((ConstraintLayout) rootView, bannerAdView,
          constellationDateRangeTextView, constellationImageView, constellationNameTextView,
          dateButton, detailTextView, luckyColorTextView, luckyNumberTextView, luckySectionLayout,
          personalityTextView, todayLuckTextView, toolbar, toolbarDivider);
    }
    // getResourceName converts the numeric id into a package:id/entry name, so the exception
    // message tells the maintainer which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
