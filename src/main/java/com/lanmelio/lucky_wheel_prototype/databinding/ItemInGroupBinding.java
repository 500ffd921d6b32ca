/*
 * Holds the views of an item_in_group card: an item name TextView with edit and delete image
 * buttons. inflate creates the card and delegates to bind, which resolves the three children by ID
 * and either returns the filled holder or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class ItemInGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDeleteItem;

  @NonNull
  public final ImageButton btnEditItem;

  @NonNull
  public final TextView textItemName;

  private ItemInGroupBinding(@NonNull CardView rootView, @NonNull ImageButton btnDeleteItem,
      @NonNull ImageButton btnEditItem, @NonNull TextView textItemName) {
    this.rootView = rootView;
    this.btnDeleteItem = btnDeleteItem;
    this.btnEditItem = btnEditItem;
    this.textItemName = textItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params on the card's XML root go unresolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, leaving any attachment to addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_in_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Shares btn_delete_item and btn_edit_item with item_group_item; lookups are scoped to this
      // rootView, so each binding finds only its own buttons.
      id = R.id.btn_delete_item;
      ImageButton btnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItem == null) {
        break missingId;
      }

      id = R.id.btn_edit_item;
      ImageButton btnEditItem = ViewBindings.findChildViewById(rootView, id);
      if (btnEditItem == null) {
        break missingId;
      }

      id = R.id.text_item_name;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      return new ItemInGroupBinding((CardView) rootView, btnDeleteItem, btnEditItem, textItemName);
    }
    // Only reached through a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
