/*
 * Wraps an inflated item_divination_history layout, a CardView holding three TextViews, and keeps
 * direct references to them so callers need not search the view tree again. Both inflate overloads
 * end in bind, which resolves each child by ID once and builds the immutable holder. getRoot
 * returns the card for placing in a list or parent.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class ItemDivinationHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView historyDateTextView;

  @NonNull
  public final TextView historyHexagramTextView;

  @NonNull
  public final TextView historyQuestionTextView;

  private ItemDivinationHistoryBinding(@NonNull CardView rootView,
      @NonNull TextView historyDateTextView, @NonNull TextView historyHexagramTextView,
      @NonNull TextView historyQuestionTextView) {
    this.rootView = rootView;
    this.historyDateTextView = historyDateTextView;
    this.historyHexagramTextView = historyHexagramTextView;
    this.historyQuestionTextView = historyQuestionTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDivinationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not resolved against any
    // container, so the returned root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDivinationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false regardless of the argument, so parent only supplies
    // layout params and the root View itself comes back; the addView below then attaches it when
    // asked. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_divination_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDivinationHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.historyDateTextView;
      TextView historyDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyDateTextView == null) {
        break missingId;
      }

      id = R.id.historyHexagramTextView;
      TextView historyHexagramTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyHexagramTextView == null) {
        break missingId;
      }

      id = R.id.historyQuestionTextView;
      TextView historyQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyQuestionTextView == null) {
        break missingId;
      }

      return new ItemDivinationHistoryBinding((CardView) rootView, historyDateTextView,
          historyHexagramTextView, historyQuestionTextView);
    }
    // id still holds the last ID tried: if the date view exists but the hexagram view does not, id
    // is R.id.historyHexagramTextView and the message ends with that resource's package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
