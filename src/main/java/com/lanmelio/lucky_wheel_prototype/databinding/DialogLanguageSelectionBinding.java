/*
 * Binds the dialog_language_selection layout to a holder for cancel and confirm buttons, a radio
 * group and four language radio buttons, all under a LinearLayout root. inflate builds the view
 * tree and hands its root to bind. bind looks up the seven ids in order and either returns a fully
 * populated holder or throws a NullPointerException naming the first id it could not find. The
 * radio buttons are held apart from the group, so callers can read or check a specific choice
 * without walking the group's children.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

/**
 * All seven view fields are non-null once constructed, since the private constructor is reached
 * only after every lookup in bind succeeds.
 */
public final class DialogLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  /**
   * The group and the buttons are looked up independently by id; bind does not check that the
   * buttons actually sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupLanguages;

  @NonNull
  public final RadioButton radioLanguageAuto;

  @NonNull
  public final RadioButton radioLanguageEn;

  @NonNull
  public final RadioButton radioLanguageZhCn;

  @NonNull
  public final RadioButton radioLanguageZhTw;

  private DialogLanguageSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonConfirm,
      @NonNull RadioGroup radioGroupLanguages, @NonNull RadioButton radioLanguageAuto,
      @NonNull RadioButton radioLanguageEn, @NonNull RadioButton radioLanguageZhCn,
      @NonNull RadioButton radioLanguageZhTw) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.radioGroupLanguages = radioGroupLanguages;
    this.radioLanguageAuto = radioLanguageAuto;
    this.radioLanguageEn = radioLanguageEn;
    this.radioLanguageZhCn = radioLanguageZhCn;
    this.radioLanguageZhTw = radioLanguageZhTw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are taken from a container and the returned
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root, which bind needs
    // for its LinearLayout cast. Attaching, if asked for, is done manually right after.
    View root = inflater.inflate(R.layout.dialog_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // There are seven required lookups. A layout lacking radio_language_zh_tw passes the first
    // six, breaks out at the last, and produces a message ending in id/radio_language_zh_tw.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.radio_group_languages;
      RadioGroup radioGroupLanguages = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLanguages == null) {
        break missingId;
      }

      // Each radio button id is resolved under rootView, so a lookup succeeds whether or not the
      // button is nested in radio_group_languages.
      id = R.id.radio_language_auto;
      RadioButton radioLanguageAuto = ViewBindings.findChildViewById(rootView, id);
      if (radioLanguageAuto == null) {
        break missingId;
      }

      id = R.id.radio_language_en;
      RadioButton radioLanguageEn = ViewBindings.findChildViewById(rootView, id);
      if (radioLanguageEn == null) {
        break missingId;
      }

      id = R.id.radio_language_zh_cn;
      RadioButton radioLanguageZhCn = ViewBindings.findChildViewById(rootView, id);
      if (radioLanguageZhCn == null) {
        break missingId;
      }

      id = R.id.radio_language_zh_tw;
      RadioButton radioLanguageZhTw = ViewBindings.findChildViewById(rootView, id);
      if (radioLanguageZhTw == null) {
        break missingId;
      }

      // All seven views exist at this point; the root cast assumes the layout's top element is a
      // LinearLayout.
      return new DialogLanguageSelectionBinding((LinearLayout) rootView, buttonCancel,
          buttonConfirm, radioGroupLanguages, radioLanguageAuto, radioLanguageEn, radioLanguageZhCn,
          radioLanguageZhTw);
    }
    // The resource name is resolved only on the failure path, after id was last set by the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
