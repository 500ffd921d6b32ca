/*
 * Binds an item_message card: title, content and time TextViews, an ImageView for the message
 * type, and a plain View used as an unread indicator. inflate creates the card and hands it to
 * bind, which looks up the five children in order and builds the holder only when all exist.
 * Callers fill the text fields, set the icon and toggle the indicator through the public fields,
 * and add getRoot to their list.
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

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView messageContentTextView;

  @NonNull
  public final TextView messageTimeTextView;

  @NonNull
  public final TextView messageTitleTextView;

  @NonNull
  public final ImageView messageTypeIcon;

  /**
   * Declared as a generic View, so any view class with the unreadIndicator ID satisfies bind.
   */
  @NonNull
  public final View unreadIndicator;

  private ItemMessageBinding(@NonNull CardView rootView, @NonNull TextView messageContentTextView,
      @NonNull TextView messageTimeTextView, @NonNull TextView messageTitleTextView,
      @NonNull ImageView messageTypeIcon, @NonNull View unreadIndicator) {
    this.rootView = rootView;
    this.messageContentTextView = messageContentTextView;
    this.messageTimeTextView = messageTimeTextView;
    this.messageTitleTextView = messageTitleTextView;
    this.messageTypeIcon = messageTypeIcon;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the card is created without container layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the root card is
    // returned either way and parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Content is checked before time and title, so when several views are missing the content
      // view's ID is the one reported.
      id = R.id.messageContentTextView;
      TextView messageContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageContentTextView == null) {
        break missingId;
      }

      id = R.id.messageTimeTextView;
      TextView messageTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeTextView == null) {
        break missingId;
      }

      id = R.id.messageTitleTextView;
      TextView messageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleTextView == null) {
        break missingId;
      }

      id = R.id.messageTypeIcon;
      ImageView messageTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeIcon == null) {
        break missingId;
      }

      id = R.id.unreadIndicator;
      View unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views; the constructor argument
      // order must stay in step with the parameter list, since three arguments share the TextView
      // type.
      return new ItemMessageBinding((CardView) rootView, messageContentTextView,
          messageTimeTextView, messageTitleTextView, messageTypeIcon, unreadIndicator);
    }
    // Example: if only messageTypeIcon is absent, the three text lookups pass, id is
    // R.id.messageTypeIcon, and its package:id/messageTypeIcon name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
