/*
 * Holds typed references to the views of the general settings screen, so callers reach each view
 * as a field instead of looking it up by id. Either inflate overload builds the tree from
 * R.layout.activity_general_settings and passes its root to bind. bind finds all 21 required views
 * under that root and hands them to the private constructor. The fields are set once there and
 * never reassigned, so one binding instance stays tied to one view tree.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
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
 * Instances come only from bind, since the constructor is private; every public field refers to a
 * view inside the tree returned by getRoot.
 */
public final class ActivityGeneralSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the passed view to that
   * class; kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAutoRotate;

  @NonNull
  public final LinearLayout layoutClearCache;

  @NonNull
  public final LinearLayout layoutLanguageSelection;

  @NonNull
  public final LinearLayout layoutNightMode;

  @NonNull
  public final LinearLayout layoutSoundEffects;

  @NonNull
  public final LinearLayout layoutSoundSelection;

  @NonNull
  public final LinearLayout layoutVibration;

  @NonNull
  public final RadioGroup radioGroupSoundSelection;

  @NonNull
  public final RadioButton radioWheelSoundDefault;

  @NonNull
  public final RadioButton radioWheelSoundElegant;

  @NonNull
  public final RadioButton radioWheelSoundFun;

  @NonNull
  public final SeekBar seekbarFontSize;

  @NonNull
  public final Switch switchAutoRotate;

  @NonNull
  public final Switch switchNightMode;

  @NonNull
  public final Switch switchSoundEffects;

  @NonNull
  public final Switch switchVibration;

  @NonNull
  public final TextView textCacheSize;

  @NonNull
  public final TextView textCurrentLanguage;

  @NonNull
  public final TextView textFontSizeValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Takes the views bind has already resolved, in field order, and does no checks of its own, so
   * the non-null guarantee of every field rests on bind having rejected any missing view.
   */
  private ActivityGeneralSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAutoRotate, @NonNull LinearLayout layoutClearCache,
      @NonNull LinearLayout layoutLanguageSelection, @NonNull LinearLayout layoutNightMode,
      @NonNull LinearLayout layoutSoundEffects, @NonNull LinearLayout layoutSoundSelection,
      @NonNull LinearLayout layoutVibration, @NonNull RadioGroup radioGroupSoundSelection,
      @NonNull RadioButton radioWheelSoundDefault, @NonNull RadioButton radioWheelSoundElegant,
      @NonNull RadioButton radioWheelSoundFun, @NonNull SeekBar seekbarFontSize,
      @NonNull Switch switchAutoRotate, @NonNull Switch switchNightMode,
      @NonNull Switch switchSoundEffects, @NonNull Switch switchVibration,
      @NonNull TextView textCacheSize, @NonNull TextView textCurrentLanguage,
      @NonNull TextView textFontSizeValue, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.layoutAutoRotate = layoutAutoRotate;
    this.layoutClearCache = layoutClearCache;
    this.layoutLanguageSelection = layoutLanguageSelection;
    this.layoutNightMode = layoutNightMode;
    this.layoutSoundEffects = layoutSoundEffects;
    this.layoutSoundSelection = layoutSoundSelection;
    this.layoutVibration = layoutVibration;
    this.radioGroupSoundSelection = radioGroupSoundSelection;
    this.radioWheelSoundDefault = radioWheelSoundDefault;
    this.radioWheelSoundElegant = radioWheelSoundElegant;
    this.radioWheelSoundFun = radioWheelSoundFun;
    this.seekbarFontSize = seekbarFontSize;
    this.switchAutoRotate = switchAutoRotate;
    this.switchNightMode = switchNightMode;
    this.switchSoundEffects = switchSoundEffects;
    this.switchVibration = switchVibration;
    this.textCacheSize = textCacheSize;
    this.textCurrentLanguage = textCurrentLanguage;
    this.textFontSizeValue = textFontSizeValue;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  /**
   * Returns the view passed to bind, so after inflate it is the layout's own top view even when it
   * has been added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached;
    // the caller must add it somewhere, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are resolved against
    // it; attachToRoot is false so the inflater returns the layout root rather than the parent,
    // and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_general_settings, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate here, as long as its root is a
   * ConstraintLayout and it holds every id below; otherwise it throws instead of returning a
   * partial binding.
   */
  @NonNull
  public static ActivityGeneralSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup, so after a break it names exactly the view that was
      // not found. Lookups follow alphabetical order of the ids, so when several are missing only
      // the first is reported; with text_cache_size and toolbar both absent, the message names
      // text_cache_size.
      id = R.id.layout_auto_rotate;
      // findChildViewById is generic and its result is cast to the declared type on assignment, so
      // a view with this id but of another class throws ClassCastException here instead of
      // reaching the break.
      LinearLayout layoutAutoRotate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoRotate == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      LinearLayout layoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_language_selection;
      LinearLayout layoutLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageSelection == null) {
        break missingId;
      }

      id = R.id.layout_night_mode;
      LinearLayout layoutNightMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightMode == null) {
        break missingId;
      }

      id = R.id.layout_sound_effects;
      LinearLayout layoutSoundEffects = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundEffects == null) {
        break missingId;
      }

      id = R.id.layout_sound_selection;
      LinearLayout layoutSoundSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundSelection == null) {
        break missingId;
      }

      id = R.id.layout_vibration;
      LinearLayout layoutVibration = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibration == null) {
        break missingId;
      }

      id = R.id.radio_group_sound_selection;
      RadioGroup radioGroupSoundSelection = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSoundSelection == null) {
        break missingId;
      }

      id = R.id.radio_wheel_sound_default;
      RadioButton radioWheelSoundDefault = ViewBindings.findChildViewById(rootView, id);
      if (radioWheelSoundDefault == null) {
        break missingId;
      }

      id = R.id.radio_wheel_sound_elegant;
      RadioButton radioWheelSoundElegant = ViewBindings.findChildViewById(rootView, id);
      if (radioWheelSoundElegant == null) {
        break missingId;
      }

      id = R.id.radio_wheel_sound_fun;
      RadioButton radioWheelSoundFun = ViewBindings.findChildViewById(rootView, id);
      if (radioWheelSoundFun == null) {
        break missingId;
      }

      id = R.id.seekbar_font_size;
      SeekBar seekbarFontSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarFontSize == null) {
        break missingId;
      }

      id = R.id.switch_auto_rotate;
      Switch switchAutoRotate = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoRotate == null) {
        break missingId;
      }

      id = R.id.switch_night_mode;
      Switch switchNightMode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMode == null) {
        break missingId;
      }

      id = R.id.switch_sound_effects;
      Switch switchSoundEffects = ViewBindings.findChildViewById(rootView, id);
      if (switchSoundEffects == null) {
        break missingId;
      }

      id = R.id.switch_vibration;
      Switch switchVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchVibration == null) {
        break missingId;
      }

      id = R.id.text_cache_size;
      TextView textCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (textCacheSize == null) {
        break missingId;
      }

      id = R.id.text_current_language;
      TextView textCurrentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentLanguage == null) {
        break missingId;
      }

      id = R.id.text_font_size_value;
      TextView textFontSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (textFontSizeValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Bound as a plain View, so a view of any class with this id is accepted.
      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout, after every child was already found.
      return new ActivityGeneralSettingsBinding((ConstraintLayout) rootView, layoutAutoRotate,
          layoutClearCache, layoutLanguageSelection, layoutNightMode, layoutSoundEffects,
          layoutSoundSelection, layoutVibration, radioGroupSoundSelection, radioWheelSoundDefault,
          radioWheelSoundElegant, radioWheelSoundFun, seekbarFontSize, switchAutoRotate,
          switchNightMode, switchSoundEffects, switchVibration, textCacheSize, textCurrentLanguage,
          textFontSizeValue, toolbar, toolbarDivider);
    }
    // getResourceName turns the numeric id into its full resource name in the package:type/entry
    // form, so the message is readable; it throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
