/*
 * Binds the views of the dialog_edit_item layout to final fields, so callers reach them without
 * repeated lookups. The layout has a ConstraintLayout root, and its views include eight colour
 * views, a name text input, a weight seek bar with its labels, and save and cancel buttons. Both
 * inflate overloads end in bind, and callers may also call bind on a root they inflated
 * themselves. bind resolves every required ID before it builds the object, so a constructed
 * binding never has a null field. It throws as soon as any ID is not found.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanmelio.lucky_wheel_prototype.R;

public final class DialogEditItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * color1 to color8 are held as plain View, so the lookup accepts any view class at these IDs.
   */
  @NonNull
  public final View color1;

  @NonNull
  public final View color2;

  @NonNull
  public final View color3;

  @NonNull
  public final View color4;

  @NonNull
  public final View color5;

  @NonNull
  public final View color6;

  @NonNull
  public final View color7;

  @NonNull
  public final View color8;

  @NonNull
  public final TextView colorLabelTextView;

  @NonNull
  public final LinearLayout colorPaletteLayout;

  @NonNull
  public final HorizontalScrollView colorScrollView;

  /**
   * Looked up separately from nameInputLayout, so each of the two must carry its own ID in the
   * layout.
   */
  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView weightLabelTextView;

  @NonNull
  public final SeekBar weightSeekBar;

  @NonNull
  public final TextView weightValueTextView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor only stores them.
   */
  private DialogEditItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull View color1, @NonNull View color2, @NonNull View color3, @NonNull View color4,
      @NonNull View color5, @NonNull View color6, @NonNull View color7, @NonNull View color8,
      @NonNull TextView colorLabelTextView, @NonNull LinearLayout colorPaletteLayout,
      @NonNull HorizontalScrollView colorScrollView, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameInputLayout, @NonNull Button saveButton,
      @NonNull TextView titleTextView, @NonNull TextView weightLabelTextView,
      @NonNull SeekBar weightSeekBar, @NonNull TextView weightValueTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.colorLabelTextView = colorLabelTextView;
    this.colorPaletteLayout = colorPaletteLayout;
    this.colorScrollView = colorScrollView;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
    this.weightLabelTextView = weightLabelTextView;
    this.weightSeekBar = weightSeekBar;
    this.weightValueTextView = weightValueTextView;
  }

  /**
   * Meets ViewBinding with a ConstraintLayout return type, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against until the
   * caller places the view.
   */
  @NonNull
  public static DialogEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only so the inflater can build layout params for the root. attachToRoot stays
   * false so the returned view is the layout root itself rather than parent, and attaching is done
   * by hand afterwards.
   */
  @NonNull
  public static DialogEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing ID throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in alphabetical order of ID name, and
   * ViewBindings.findChildViewById yields null when nothing matches. Each result is assigned to a
   * typed local, so a view found under the right ID but with another class fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static DialogEditItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // A labelled block is used instead of nested ifs: any break skips the return and falls through
    // to the throw. For example, if cancelButton and color1 resolve but color2 does not, id equals
    // R.id.color2 on exit, and no later ID is looked up.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.color1;
      View color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      View color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      View color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      View color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      View color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color6;
      View color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color7;
      View color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.color8;
      View color8 = ViewBindings.findChildViewById(rootView, id);
      if (color8 == null) {
        break missingId;
      }

      id = R.id.colorLabelTextView;
      TextView colorLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorLabelTextView == null) {
        break missingId;
      }

      id = R.id.colorPaletteLayout;
      LinearLayout colorPaletteLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorPaletteLayout == null) {
        break missingId;
      }

      id = R.id.colorScrollView;
      HorizontalScrollView colorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (colorScrollView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.weightLabelTextView;
      TextView weightLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightLabelTextView == null) {
        break missingId;
      }

      id = R.id.weightSeekBar;
      SeekBar weightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (weightSeekBar == null) {
        break missingId;
      }

      id = R.id.weightValueTextView;
      TextView weightValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightValueTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast requires rootView to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new DialogEditItemBinding((ConstraintLayout) rootView, cancelButton, color1, color2,
          color3, color4, color5, color6, color7, color8, colorLabelTextView, colorPaletteLayout,
          colorScrollView, nameEditText, nameInputLayout, saveButton, titleTextView,
          weightLabelTextView, weightSeekBar, weightValueTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/color2 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view yields this NullPointerException, and no partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
