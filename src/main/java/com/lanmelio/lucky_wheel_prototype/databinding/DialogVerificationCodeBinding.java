/*
 * Binds the dialog_verification_code layout to a holder for a title, a message, a resend text, a
 * code input with its TextInputLayout wrapper, and cancel and confirm buttons, all under a
 * ConstraintLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * resolves the seven ids in a fixed order and throws a NullPointerException naming the first one
 * missing. The button ids match those in DialogLanguageSelectionBinding. Each bind searches only
 * the rootView it is given, so the two layouts do not interfere.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanmelio.lucky_wheel_prototype.R;

/**
 * The root is a ConstraintLayout, unlike the LinearLayout roots of the other dialog bindings, and
 * getRoot returns that type.
 */
public final class DialogVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  /**
   * dialogMessage and dialogTitle are found as plain TextViews; their text is whatever the layout
   * or the caller sets.
   */
  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView resendCode;

  /**
   * The edit field and its wrapper are held separately. Text is read from the TextInputEditText,
   * while the TextInputLayout is the Material container that shows hint and error state.
   */
  @NonNull
  public final TextInputEditText verificationCodeInput;

  @NonNull
  public final TextInputLayout verificationCodeInputLayout;

  private DialogVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonConfirm, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull TextView resendCode,
      @NonNull TextInputEditText verificationCodeInput,
      @NonNull TextInputLayout verificationCodeInputLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.resendCode = resendCode;
    this.verificationCodeInput = verificationCodeInput;
    this.verificationCodeInputLayout = verificationCodeInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root and the ConstraintLayout cast
    // holds. Attaching to a parent, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Seven required lookups in declaration order. If only verification_code_input_layout is
    // absent, the first six succeed and the message ends in id/verification_code_input_layout.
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

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.verification_code_input;
      TextInputEditText verificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      // The wrapper is looked up by its own id, independently of verificationCodeInput; bind does
      // not check that one contains the other.
      id = R.id.verification_code_input_layout;
      TextInputLayout verificationCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInputLayout == null) {
        break missingId;
      }

      // All seven views were found by this point; a root element that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogVerificationCodeBinding((ConstraintLayout) rootView, buttonCancel,
          buttonConfirm, dialogMessage, dialogTitle, resendCode, verificationCodeInput,
          verificationCodeInputLayout);
    }
    // id still holds the last value assigned, which is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
