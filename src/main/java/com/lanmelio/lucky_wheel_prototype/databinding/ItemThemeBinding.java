/*
 * Wraps the theme-card item layout so callers get typed references to the card, its icon, its name
 * label and its selection marker without repeated lookups. Callers either inflate the item_theme
 * layout, which hands the new view to bind, or call bind on a view that is already inflated. bind
 * resolves each child by ID in a fixed order and stops at the first one that is absent.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanmelio.lucky_wheel_prototype.R;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView themeCard;

  @NonNull
  public final ImageView themeIcon;

  @NonNull
  public final TextView themeName;

  @NonNull
  public final ImageView themeSelected;

  /**
   * Private, so every instance comes through bind, which has already confirmed that each required
   * view exists.
   */
  private ItemThemeBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView themeCard,
      @NonNull ImageView themeIcon, @NonNull TextView themeName,
      @NonNull ImageView themeSelected) {
    this.rootView = rootView;
    this.themeCard = themeCard;
    this.themeIcon = themeIcon;
    this.themeName = themeName;
    this.themeSelected = themeSelected;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and this
    // method attaches the view itself afterwards. Passing true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so breaking out of this block leaves id
    // naming the first missing view for the error message.
    missingId: {
      // The root is itself the card, so themeCard and rootView are the same object. A root of any
      // other type fails this cast before any child lookup runs.
      MaterialCardView themeCard = (MaterialCardView) rootView;

      id = R.id.theme_icon;
      ImageView themeIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeIcon == null) {
        break missingId;
      }

      id = R.id.theme_name;
      TextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.theme_selected;
      ImageView themeSelected = ViewBindings.findChildViewById(rootView, id);
      if (themeSelected == null) {
        break missingId;
      }

      return new ItemThemeBinding((MaterialCardView) rootView, themeCard, themeIcon, themeName,
          themeSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
