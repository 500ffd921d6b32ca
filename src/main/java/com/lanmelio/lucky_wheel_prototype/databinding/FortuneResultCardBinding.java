/*
 * Binds the fortune_result_card layout to a holder for five card text views under a LinearLayout
 * root. The inflate overloads produce the view tree and pass its root to bind. bind resolves the
 * five ids in order and throws a NullPointerException naming the first absent one. It uses the
 * same card ids as DialogFortuneResultBinding but requires no download or share buttons, so the
 * card layout can be bound without them.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

/**
 * All fields are final and assigned once by the private constructor, which bind calls only after
 * every lookup succeeds.
 */
public final class FortuneResultCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five card views share their R.id constants with the fortune result dialog binding, but
   * each binding searches only the rootView it was given.
   */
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

  private FortuneResultCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cardAdvice,
      @NonNull TextView cardContent, @NonNull TextView cardDate, @NonNull TextView cardTitle,
      @NonNull TextView cardType) {
    this.rootView = rootView;
    this.cardAdvice = cardAdvice;
    this.cardContent = cardContent;
    this.cardDate = cardDate;
    this.cardTitle = cardTitle;
    this.cardType = cardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FortuneResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortuneResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's own root; an attached inflate would instead
    // return the parent, which bind would try to cast to LinearLayout.
    View root = inflater.inflate(R.layout.fortune_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortuneResultCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups go advice, content, date, title, type. With content and type both missing, the
    // lookup stops at content and the message ends in id/cardContent.
    missingId: {
      id = R.id.cardAdvice;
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

      // All five text views were found; the cast requires a LinearLayout as the layout's top
      // element.
      return new FortuneResultCardBinding((LinearLayout) rootView, cardAdvice, cardContent,
          cardDate, cardTitle, cardType);
    }
    // The resource name comes from the id left by the failing lookup, so the message identifies
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
