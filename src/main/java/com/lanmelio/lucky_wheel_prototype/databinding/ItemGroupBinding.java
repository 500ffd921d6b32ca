/*
 * Binds an item_group card: a group name, three image buttons for adding an item, editing and
 * deleting the group, a LinearLayout container and a RecyclerView for the group's entries. inflate
 * creates the card and delegates to bind, which finds all six children by ID under the root and
 * builds the holder only when every one exists. Callers use the public fields to show the name,
 * wire the buttons and attach an adapter to recyclerItems, while getRoot is what goes into the
 * parent list.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class ItemGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the inflated root to CardView, so a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnAddItem;

  @NonNull
  public final ImageButton btnDeleteGroup;

  @NonNull
  public final ImageButton btnEditGroup;

  /**
   * Both containerItems and recyclerItems are required; a layout lacking either one makes bind
   * throw instead of returning a partial holder.
   */
  @NonNull
  public final LinearLayout containerItems;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final TextView textGroupName;

  private ItemGroupBinding(@NonNull CardView rootView, @NonNull ImageButton btnAddItem,
      @NonNull ImageButton btnDeleteGroup, @NonNull ImageButton btnEditGroup,
      @NonNull LinearLayout containerItems, @NonNull RecyclerView recyclerItems,
      @NonNull TextView textGroupName) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnDeleteGroup = btnDeleteGroup;
    this.btnEditGroup = btnEditGroup;
    this.containerItems = containerItems;
    this.recyclerItems = recyclerItems;
    this.textGroupName = textGroupName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is always the inflated card, never the parent, because attaching is
    // deferred to the manual addView step.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each lookup sets id before searching and breaks out of this labeled block on a null result,
    // so control reaches the code after the block only on failure, with id naming the missing
    // view.
    missingId: {
      id = R.id.btn_add_item;
      ImageButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btn_delete_group;
      ImageButton btnDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteGroup == null) {
        break missingId;
      }

      id = R.id.btn_edit_group;
      ImageButton btnEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnEditGroup == null) {
        break missingId;
      }

      id = R.id.container_items;
      LinearLayout containerItems = ViewBindings.findChildViewById(rootView, id);
      if (containerItems == null) {
        break missingId;
      }

      id = R.id.recycler_items;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.text_group_name;
      TextView textGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textGroupName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the field order in this constructor call must
      // match the constructor's parameter order, since several share the ImageButton type.
      return new ItemGroupBinding((CardView) rootView, btnAddItem, btnDeleteGroup, btnEditGroup,
          containerItems, recyclerItems, textGroupName);
    }
    // Example: if text_group_name alone is absent, the first five checks pass, id equals
    // R.id.text_group_name, and the message reads "Missing required view with ID: " followed by
    // its package:id/text_group_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
