/*
 * Binds the profile screen layout to typed view references: inflate builds the view tree from
 * R.layout.fragment_profile and hands it to bind, which looks up twenty child views by id and
 * passes them, with the ScrollView root, to the private constructor. The object holds no other
 * state; callers read the public final fields, or call getRoot for the view to display. bind can
 * also be called directly on a tree inflated elsewhere, provided its root is a ScrollView and
 * every listed id is present; otherwise it throws rather than returning a partial binding.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanmelio.lucky_wheel_prototype.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageButton editProfileButton;

  @NonNull
  public final CardView fortuneBannerCard;

  @NonNull
  public final MaterialButton fortuneButton;

  @NonNull
  public final LinearLayout helpServiceLayout;

  @NonNull
  public final LinearLayout layoutCheckUpdate;

  @NonNull
  public final ConstraintLayout loginArea;

  @NonNull
  public final TextView loginSubText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final LinearLayout shareAppLayout;

  @NonNull
  public final TextView textUpdateStatus;

  @NonNull
  public final LinearLayout userAgreementLayout;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView versionInfoText;

  @NonNull
  public final TextView versionInfoText2;

  /**
   * Receives the views bind already found, in field order, and stores them without checks, so the
   * non-null guarantee of every field rests entirely on bind.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull LinearLayout aboutUsLayout,
      @NonNull TextView bannerSubtitle, @NonNull TextView bannerTitle,
      @NonNull ImageView closeButton, @NonNull ImageButton editProfileButton,
      @NonNull CardView fortuneBannerCard, @NonNull MaterialButton fortuneButton,
      @NonNull LinearLayout helpServiceLayout, @NonNull LinearLayout layoutCheckUpdate,
      @NonNull ConstraintLayout loginArea, @NonNull TextView loginSubText,
      @NonNull TextView loginText, @NonNull Button logoutButton,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull LinearLayout shareAppLayout,
      @NonNull TextView textUpdateStatus, @NonNull LinearLayout userAgreementLayout,
      @NonNull ImageView userAvatar, @NonNull TextView versionInfoText,
      @NonNull TextView versionInfoText2) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTitle = bannerTitle;
    this.closeButton = closeButton;
    this.editProfileButton = editProfileButton;
    this.fortuneBannerCard = fortuneBannerCard;
    this.fortuneButton = fortuneButton;
    this.helpServiceLayout = helpServiceLayout;
    this.layoutCheckUpdate = layoutCheckUpdate;
    this.loginArea = loginArea;
    this.loginSubText = loginSubText;
    this.loginText = loginText;
    this.logoutButton = logoutButton;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.shareAppLayout = shareAppLayout;
    this.textUpdateStatus = textUpdateStatus;
    this.userAgreementLayout = userAgreementLayout;
    this.userAvatar = userAvatar;
    this.versionInfoText = versionInfoText;
    this.versionInfoText2 = versionInfoText2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance on every call, the top of the tree that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root rather than the parent,
    // which is what bind needs; a given parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown while the view
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, and lookups stop at the first miss, so only one
    // missing view is reported even if several are absent; for example, with both loginArea and
    // userAvatar missing, only loginArea is named.
    missingId: {
      id = R.id.aboutUsLayout;
      // findChildViewById searches the views under rootView and yields null when the id is not
      // found; the result is cast to the declared type on assignment.
      LinearLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.bannerSubtitle;
      TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitle == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.editProfileButton;
      ImageButton editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.fortuneBannerCard;
      CardView fortuneBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (fortuneBannerCard == null) {
        break missingId;
      }

      id = R.id.fortuneButton;
      MaterialButton fortuneButton = ViewBindings.findChildViewById(rootView, id);
      if (fortuneButton == null) {
        break missingId;
      }

      id = R.id.helpServiceLayout;
      LinearLayout helpServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpServiceLayout == null) {
        break missingId;
      }

      id = R.id.layout_check_update;
      LinearLayout layoutCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckUpdate == null) {
        break missingId;
      }

      id = R.id.loginArea;
      ConstraintLayout loginArea = ViewBindings.findChildViewById(rootView, id);
      if (loginArea == null) {
        break missingId;
      }

      id = R.id.loginSubText;
      TextView loginSubText = ViewBindings.findChildViewById(rootView, id);
      if (loginSubText == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.shareAppLayout;
      LinearLayout shareAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAppLayout == null) {
        break missingId;
      }

      id = R.id.text_update_status;
      TextView textUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateStatus == null) {
        break missingId;
      }

      id = R.id.userAgreementLayout;
      LinearLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.versionInfoText;
      TextView versionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoText == null) {
        break missingId;
      }

      id = R.id.versionInfoText2;
      TextView versionInfoText2 = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoText2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // layout's root is anything other than a ScrollView.
      return new FragmentProfileBinding((ScrollView) rootView, aboutUsLayout, bannerSubtitle,
          bannerTitle, closeButton, editProfileButton, fortuneBannerCard, fortuneButton,
          helpServiceLayout, layoutCheckUpdate, loginArea, loginSubText, loginText, logoutButton,
          privacyPolicyLayout, shareAppLayout, textUpdateStatus, userAgreementLayout, userAvatar,
          versionInfoText, versionInfoText2);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, for
    // example ending in id/loginArea, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
