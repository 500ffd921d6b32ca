/*
 * Gives typed access to the answer book screen's views: the question input, the button that asks,
 * the answer and image views, and the toolbar. The inflate overloads build the
 * activity_answer_book layout and feed its root to bind. bind resolves every child id in turn and
 * then either constructs the binding or throws, naming the first view it could not find.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.lanmelio.lucky_wheel_prototype.R;

public final class ActivityAnswerBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final Button askButton;

  @NonNull
  public final ImageView bookImageView;

  @NonNull
  public final TextInputEditText questionEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Called only from bind, once all six views have been found, so no field of a finished binding
   * is null.
   */
  private ActivityAnswerBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerTextView, @NonNull Button askButton,
      @NonNull ImageView bookImageView, @NonNull TextInputEditText questionEditText,
      @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.answerTextView = answerTextView;
    this.askButton = askButton;
    this.bookImageView = bookImageView;
    this.questionEditText = questionEditText;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_answer_book, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must pass a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out while id still holds the view just searched for. For example, if
    // questionEditText is absent, id is R.id.questionEditText when control reaches the throw
    // below, and the lookups for toolbar and toolbar_divider never run.
    missingId: {
      id = R.id.answerTextView;
      TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.askButton;
      Button askButton = ViewBindings.findChildViewById(rootView, id);
      if (askButton == null) {
        break missingId;
      }

      id = R.id.bookImageView;
      ImageView bookImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookImageView == null) {
        break missingId;
      }

      id = R.id.questionEditText;
      TextInputEditText questionEditText = ViewBindings.findChildViewById(rootView, id);
      if (questionEditText == null) {
        break missingId;
      }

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

      // Reached only when all six lookups returned views; the cast expects the layout root to be a
      // ConstraintLayout.
      return new ActivityAnswerBookBinding((ConstraintLayout) rootView, answerTextView, askButton,
          bookImageView, questionEditText, toolbar, toolbarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
