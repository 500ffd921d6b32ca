/*
 * Binds the dialog_edit_profile layout, whose root is a ScrollView, to final fields for a profile
 * form. The form has text fields, an avatar preview with a button to choose one, a gender radio
 * group with three radio buttons, and save and cancel buttons. Callers either inflate through one
 * of the overloads or bind an existing root. bind resolves all thirteen IDs before construction
 * and throws NullPointerException naming the first one missing, so no field of a constructed
 * binding is null.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class DialogEditProfileBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type. The form views beneath it are found by
   * ID, not by position.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * ageEditText and birthdayEditText are typed EditText like the other text fields, and this
   * binding puts no input type or format on them.
   */
  @NonNull
  public final EditText ageEditText;

  /**
   * Bound independently of chooseAvatarButton; nothing here links a click on that button to this
   * preview.
   */
  @NonNull
  public final ImageView avatarPreview;

  @NonNull
  public final EditText bioEditText;

  @NonNull
  public final EditText birthdayEditText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button chooseAvatarButton;

  /**
   * The three RadioButtons and genderRadioGroup are bound as separate fields. The lookup checks
   * only that each ID exists, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton genderFemale;

  @NonNull
  public final RadioButton genderMale;

  @NonNull
  public final RadioButton genderOther;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final EditText nicknameEditText;

  @NonNull
  public final EditText regionEditText;

  @NonNull
  public final Button saveButton;

  /**
   * Private, so instances come only from bind, which hands over views it has already checked for
   * null.
   */
  private DialogEditProfileBinding(@NonNull ScrollView rootView, @NonNull EditText ageEditText,
      @NonNull ImageView avatarPreview, @NonNull EditText bioEditText,
      @NonNull EditText birthdayEditText, @NonNull Button cancelButton,
      @NonNull Button chooseAvatarButton, @NonNull RadioButton genderFemale,
      @NonNull RadioButton genderMale, @NonNull RadioButton genderOther,
      @NonNull RadioGroup genderRadioGroup, @NonNull EditText nicknameEditText,
      @NonNull EditText regionEditText, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.ageEditText = ageEditText;
    this.avatarPreview = avatarPreview;
    this.bioEditText = bioEditText;
    this.birthdayEditText = birthdayEditText;
    this.cancelButton = cancelButton;
    this.chooseAvatarButton = chooseAvatarButton;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.genderOther = genderOther;
    this.genderRadioGroup = genderRadioGroup;
    this.nicknameEditText = nicknameEditText;
    this.regionEditText = regionEditText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView root itself rather than
    // parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the IDs under rootView in alphabetical order of ID name. A view under the right ID
   * but of another class fails with ClassCastException at its typed local.
   */
  @NonNull
  public static DialogEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // For example, if genderRadioGroup is missing while the nine IDs before it exist, id is
    // R.id.genderRadioGroup on exit, and later IDs such as nicknameEditText are never looked up.
    missingId: {
      id = R.id.ageEditText;
      EditText ageEditText = ViewBindings.findChildViewById(rootView, id);
      if (ageEditText == null) {
        break missingId;
      }

      id = R.id.avatarPreview;
      ImageView avatarPreview = ViewBindings.findChildViewById(rootView, id);
      if (avatarPreview == null) {
        break missingId;
      }

      id = R.id.bioEditText;
      EditText bioEditText = ViewBindings.findChildViewById(rootView, id);
      if (bioEditText == null) {
        break missingId;
      }

      id = R.id.birthdayEditText;
      EditText birthdayEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEditText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chooseAvatarButton;
      Button chooseAvatarButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseAvatarButton == null) {
        break missingId;
      }

      id = R.id.genderFemale;
      RadioButton genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.genderMale;
      RadioButton genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.genderOther;
      RadioButton genderOther = ViewBindings.findChildViewById(rootView, id);
      if (genderOther == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.nicknameEditText;
      EditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.regionEditText;
      EditText regionEditText = ViewBindings.findChildViewById(rootView, id);
      if (regionEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires rootView to be a
      // ScrollView, or ClassCastException is thrown.
      return new DialogEditProfileBinding((ScrollView) rootView, ageEditText, avatarPreview,
          bioEditText, birthdayEditText, cancelButton, chooseAvatarButton, genderFemale, genderMale,
          genderOther, genderRadioGroup, nicknameEditText, regionEditText, saveButton);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
