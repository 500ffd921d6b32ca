/*
 * Binds the views of the privacy settings layout under a ConstraintLayout root: seven LinearLayout
 * rows, four Switch toggles, a status TextView, a toolbar and a divider. Either inflate overload
 * builds the layout and passes its root to bind, and bind can also be called directly on an
 * existing root. bind resolves each of the fourteen ids in a fixed order and constructs the object
 * only when none is missing. Otherwise it throws with the name of the first id it failed to find.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

/**
 * Instances exist only through bind, and every field is final, so the references stay fixed to the
 * views found at bind time.
 */
public final class ActivityPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Camera, gallery, personalized ads and usage analytics each have both a row layout and a Switch
   * of the matching name bound. My birth info pairs with textBirthInfoStatus instead, and the
   * clear search history and privacy policy rows have no second view bound.
   */
  @NonNull
  public final LinearLayout layoutCameraPermission;

  @NonNull
  public final LinearLayout layoutClearSearchHistory;

  @NonNull
  public final LinearLayout layoutGalleryPermission;

  @NonNull
  public final LinearLayout layoutMyBirthInfo;

  @NonNull
  public final LinearLayout layoutPersonalizedAds;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutUsageAnalytics;

  /**
   * Typed as the platform android.widget.Switch. A view with this id of an unrelated class makes
   * bind throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final Switch switchCameraPermission;

  @NonNull
  public final Switch switchGalleryPermission;

  @NonNull
  public final Switch switchPersonalizedAds;

  @NonNull
  public final Switch switchUsageAnalytics;

  @NonNull
  public final TextView textBirthInfoStatus;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared only as View, so the divider may be any widget type in the layout.
   */
  @NonNull
  public final View toolbarDivider;

  /**
   * Stores each view that bind has already verified and performs no checks of its own.
   */
  private ActivityPrivacySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCameraPermission,
      @NonNull LinearLayout layoutClearSearchHistory,
      @NonNull LinearLayout layoutGalleryPermission, @NonNull LinearLayout layoutMyBirthInfo,
      @NonNull LinearLayout layoutPersonalizedAds, @NonNull LinearLayout layoutPrivacyPolicy,
      @NonNull LinearLayout layoutUsageAnalytics, @NonNull Switch switchCameraPermission,
      @NonNull Switch switchGalleryPermission, @NonNull Switch switchPersonalizedAds,
      @NonNull Switch switchUsageAnalytics, @NonNull TextView textBirthInfoStatus,
      @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.layoutCameraPermission = layoutCameraPermission;
    this.layoutClearSearchHistory = layoutClearSearchHistory;
    this.layoutGalleryPermission = layoutGalleryPermission;
    this.layoutMyBirthInfo = layoutMyBirthInfo;
    this.layoutPersonalizedAds = layoutPersonalizedAds;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutUsageAnalytics = layoutUsageAnalytics;
    this.switchCameraPermission = switchCameraPermission;
    this.switchGalleryPermission = switchGalleryPermission;
    this.switchPersonalizedAds = switchPersonalizedAds;
    this.switchUsageAnalytics = switchUsageAnalytics;
    this.textBirthInfoStatus = textBirthInfoStatus;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  /**
   * Returns the root passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root. parent still shapes its layout
    // parameters, and attaching happens through addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from layout_camera_permission to toolbar_divider, and id is reassigned before
    // each one, so a break leaves it holding the id that failed.
    missingId: {
      id = R.id.layout_camera_permission;
      LinearLayout layoutCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraPermission == null) {
        break missingId;
      }

      id = R.id.layout_clear_search_history;
      LinearLayout layoutClearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearSearchHistory == null) {
        break missingId;
      }

      id = R.id.layout_gallery_permission;
      LinearLayout layoutGalleryPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutGalleryPermission == null) {
        break missingId;
      }

      id = R.id.layout_my_birth_info;
      LinearLayout layoutMyBirthInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyBirthInfo == null) {
        break missingId;
      }

      id = R.id.layout_personalized_ads;
      LinearLayout layoutPersonalizedAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalizedAds == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_usage_analytics;
      LinearLayout layoutUsageAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageAnalytics == null) {
        break missingId;
      }

      id = R.id.switch_camera_permission;
      // The generic lookup is cast to the declared variable type at this assignment, so a
      // mismatched widget class fails here rather than reaching the constructor.
      Switch switchCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraPermission == null) {
        break missingId;
      }

      id = R.id.switch_gallery_permission;
      Switch switchGalleryPermission = ViewBindings.findChildViewById(rootView, id);
      if (switchGalleryPermission == null) {
        break missingId;
      }

      id = R.id.switch_personalized_ads;
      Switch switchPersonalizedAds = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalizedAds == null) {
        break missingId;
      }

      id = R.id.switch_usage_analytics;
      Switch switchUsageAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (switchUsageAnalytics == null) {
        break missingId;
      }

      id = R.id.text_birth_info_status;
      TextView textBirthInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (textBirthInfoStatus == null) {
        break missingId;
      }

      // The lookup is made only under this rootView, so a view with the same id elsewhere in the
      // app does not satisfy it.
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

      // The cast requires the root to be a ConstraintLayout, which holds for roots produced by
      // inflate from activity_privacy_settings.
      return new ActivityPrivacySettingsBinding((ConstraintLayout) rootView, layoutCameraPermission,
          layoutClearSearchHistory, layoutGalleryPermission, layoutMyBirthInfo,
          layoutPersonalizedAds, layoutPrivacyPolicy, layoutUsageAnalytics, switchCameraPermission,
          switchGalleryPermission, switchPersonalizedAds, switchUsageAnalytics,
          textBirthInfoStatus, toolbar, toolbarDivider);
    }
    // If, say, only switch_usage_analytics is missing, the ten lookups before it succeed, the
    // eleventh breaks, and the message carries the resource name for R.id.switch_usage_analytics.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
