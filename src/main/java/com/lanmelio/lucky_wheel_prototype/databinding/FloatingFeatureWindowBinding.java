/*
 * Binds the floating_feature_window layout to a holder for a close icon and a feature-name text
 * view under a LinearLayout root. inflate creates the view tree and passes its root to bind. bind
 * requires both views, checking the close icon first, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

/**
 * Instances exist only after bind has found both required views, because the constructor is
 * private.
 */
public final class FloatingFeatureWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The close control is typed as an ImageView. A layout that puts another view class under
   * btn_close would throw ClassCastException in bind, since findChildViewById's generic result is
   * cast on assignment.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView textFeatureName;

  private FloatingFeatureWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView textFeatureName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.textFeatureName = textFeatureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingFeatureWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingFeatureWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; attaching happens manually
    // below, which keeps the LinearLayout cast in bind valid.
    View root = inflater.inflate(R.layout.floating_feature_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingFeatureWindowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run close icon first, then the name text. If both are missing, the message names
    // btn_close only.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.text_feature_name;
      TextView textFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (textFeatureName == null) {
        break missingId;
      }

      // Reached only with both views present; the root element must be a LinearLayout.
      return new FloatingFeatureWindowBinding((LinearLayout) rootView, btnClose, textFeatureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
