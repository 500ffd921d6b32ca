/*
 * Binds the R.layout.item_card_history layout, a CardView holding an image and two text views, so
 * a caller can inflate it and then read cardImage, cardName and cardTime directly; bind throws if
 * the root is not a CardView or if any of the three ids is missing.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class ItemCardHistoryBinding implements ViewBinding {
  /**
   * Private root, returned from getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardTime;

  private ItemCardHistoryBinding(@NonNull CardView rootView, @NonNull ImageView cardImage,
      @NonNull TextView cardName, @NonNull TextView cardTime) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.cardTime = cardTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the CardView itself is returned and bound; a parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_card_history, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first missing id; if card_name is absent, card_time is never searched
    // and the message names card_name.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_time;
      TextView cardTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a CardView.
      return new ItemCardHistoryBinding((CardView) rootView, cardImage, cardName, cardTime);
    }
    // Turns the id into its resource name, for example one ending in id/card_time, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
