/*
 * Binds the dialog_fortune_result layout to a holder with five card text views and two buttons
 * under a LinearLayout root. Both inflate overloads pass the inflated root to bind. bind resolves
 * the seven ids one at a time in a fixed order and stops at the first absent view, reporting it by
 * resource name in a NullPointerException. The card views use the same R.id values as
 * FortuneResultCardBinding. This layout also requires the download and share buttons.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

/**
 * Every field is final and set once by the private constructor, so a bound holder always points at
 * the same view instances.
 */
public final class DialogFortuneResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardAdvice;

  @NonNull
  public final TextView cardContent;

  @NonNull
  public final TextView cardDate;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardType;

  /**
   * Buttons are only located here; bind attaches no listeners, so the caller must set any click
   * handling.
   */
  @NonNull
  public final Button downloadButton;

  @NonNull
  public final Button shareButton;

  private DialogFortuneResultBinding(@NonNull LinearLayout rootView, @NonNull TextView cardAdvice,
      @NonNull TextView cardContent, @NonNull TextView cardDate, @NonNull TextView cardTitle,
      @NonNull TextView cardType, @NonNull Button downloadButton, @NonNull Button shareButton) {
    this.rootView = rootView;
    this.cardAdvice = cardAdvice;
    this.cardContent = cardContent;
    this.cardDate = cardDate;
    this.cardTitle = cardTitle;
    this.cardType = cardType;
    this.downloadButton = downloadButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFortuneResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFortuneResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root; when requested, attaching to the
    // parent happens on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_fortune_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFortuneResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order. If both cardAdvice and shareButton were absent, only
    // cardAdvice would be reported, because the first failure breaks out before id is overwritten.
    missingId: {
      id = R.id.cardAdvice;
      // findChildViewById returns an unchecked generic type, so a view of a different class under
      // this id would throw ClassCastException on assignment rather than fall through to the
      // missing-view path.
      TextView cardAdvice = ViewBindings.findChildViewById(rootView, id);
      if (cardAdvice == null) {
        break missingId;
      }

      id = R.id.cardContent;
      TextView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cardDate;
      TextView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast demands a LinearLayout root
      // element.
      return new DialogFortuneResultBinding((LinearLayout) rootView, cardAdvice, cardContent,
          cardDate, cardTitle, cardType, downloadButton, shareButton);
    }
    // id still holds the value from the failing lookup, so the name resolved here matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
