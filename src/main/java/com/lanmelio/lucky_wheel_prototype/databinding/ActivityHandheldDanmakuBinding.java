/*
 * Binds the 19 views of the activity_handheld_danmaku layout, rooted in a RelativeLayout, to
 * public final fields. The inflate overloads create the tree and delegate to bind. bind finds each
 * id in turn and stops at the first missing one with an exception naming it; otherwise it builds
 * the instance through the private constructor. Several fields use Material Components classes
 * (MaterialButton, Slider), so the tree must hold those classes or their subclasses at the
 * matching ids.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.lanmelio.lucky_wheel_prototype.R;

/**
 * Instances come only from bind; every field points into the single tree returned by getRoot, and
 * all of them are required.
 */
public final class ActivityHandheldDanmakuBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the RelativeLayout type fixed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backgroundColorPicker;

  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final Spinner directionSpinner;

  @NonNull
  public final LinearLayout emojiContainer;

  @NonNull
  public final Button fontSizeDecrease;

  @NonNull
  public final Button fontSizeIncrease;

  @NonNull
  public final EditText fontSizeInput;

  @NonNull
  public final Spinner fontSpinner;

  @NonNull
  public final RelativeLayout fullscreenContainer;

  @NonNull
  public final TextView fullscreenText;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final Slider speedSlider;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final MaterialButton stopButton;

  @NonNull
  public final LinearLayout textColorPicker;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tutorialHint;

  /**
   * Arguments follow field order and are stored without checks, so every non-null guarantee comes
   * from bind.
   */
  private ActivityHandheldDanmakuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backgroundColorPicker, @NonNull LinearLayout controlPanel,
      @NonNull Spinner directionSpinner, @NonNull LinearLayout emojiContainer,
      @NonNull Button fontSizeDecrease, @NonNull Button fontSizeIncrease,
      @NonNull EditText fontSizeInput, @NonNull Spinner fontSpinner,
      @NonNull RelativeLayout fullscreenContainer, @NonNull TextView fullscreenText,
      @NonNull TextView previewText, @NonNull MaterialButton shareButton,
      @NonNull Slider speedSlider, @NonNull MaterialButton startButton,
      @NonNull MaterialButton stopButton, @NonNull LinearLayout textColorPicker,
      @NonNull EditText textInput, @NonNull Toolbar toolbar, @NonNull TextView tutorialHint) {
    this.rootView = rootView;
    this.backgroundColorPicker = backgroundColorPicker;
    this.controlPanel = controlPanel;
    this.directionSpinner = directionSpinner;
    this.emojiContainer = emojiContainer;
    this.fontSizeDecrease = fontSizeDecrease;
    this.fontSizeIncrease = fontSizeIncrease;
    this.fontSizeInput = fontSizeInput;
    this.fontSpinner = fontSpinner;
    this.fullscreenContainer = fullscreenContainer;
    this.fullscreenText = fullscreenText;
    this.previewText = previewText;
    this.shareButton = shareButton;
    this.speedSlider = speedSlider;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.textColorPicker = textColorPicker;
    this.textInput = textInput;
    this.toolbar = toolbar;
    this.tutorialHint = tutorialHint;
  }

  /**
   * Returns the same view that bind received, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandheldDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandheldDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_handheld_danmaku, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view is reported only after the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that holds all 19 ids. A missing id aborts
   * with NullPointerException; a view of the wrong class throws ClassCastException on assignment.
   */
  @NonNull
  public static ActivityHandheldDanmakuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup, so after a break it names the view not found. Lookups
      // follow alphabetical id order, so with stop_button and tutorial_hint both missing, the
      // message names stop_button.
      id = R.id.background_color_picker;
      LinearLayout backgroundColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorPicker == null) {
        break missingId;
      }

      id = R.id.control_panel;
      LinearLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.direction_spinner;
      Spinner directionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (directionSpinner == null) {
        break missingId;
      }

      id = R.id.emoji_container;
      LinearLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.font_size_decrease;
      Button fontSizeDecrease = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeDecrease == null) {
        break missingId;
      }

      id = R.id.font_size_increase;
      Button fontSizeIncrease = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeIncrease == null) {
        break missingId;
      }

      id = R.id.font_size_input;
      EditText fontSizeInput = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeInput == null) {
        break missingId;
      }

      id = R.id.font_spinner;
      Spinner fontSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fontSpinner == null) {
        break missingId;
      }

      id = R.id.fullscreen_container;
      RelativeLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.fullscreen_text;
      TextView fullscreenText = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenText == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.share_button;
      // Declared as MaterialButton, so a plain Button at share_button fails the implicit cast with
      // ClassCastException instead of reaching the null check.
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.speed_slider;
      // The Slider here is the Material Components class, not the platform SeekBar; a SeekBar with
      // this id would fail the cast.
      Slider speedSlider = ViewBindings.findChildViewById(rootView, id);
      if (speedSlider == null) {
        break missingId;
      }

      id = R.id.start_button;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      MaterialButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.text_color_picker;
      LinearLayout textColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (textColorPicker == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is the same id the settings binding uses, but the lookup is limited to this
      // rootView, so only this tree's toolbar is bound.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tutorial_hint;
      TextView tutorialHint = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHint == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityHandheldDanmakuBinding((RelativeLayout) rootView, backgroundColorPicker,
          controlPanel, directionSpinner, emojiContainer, fontSizeDecrease, fontSizeIncrease,
          fontSizeInput, fontSpinner, fullscreenContainer, fullscreenText, previewText, shareButton,
          speedSlider, startButton, stopButton, textColorPicker, textInput, toolbar, tutorialHint);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, matching the @NonNull return of
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
