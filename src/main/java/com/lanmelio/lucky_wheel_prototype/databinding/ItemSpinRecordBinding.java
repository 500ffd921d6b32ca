/*
 * Binds the item_spin_record layout, whose root is a CardView, to five required child views. It
 * follows the same inflate-then-bind path as the other bindings in this package. bind resolves the
 * children in a fixed order and fails fast, naming the first ID it cannot find.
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

/**
 * Holds final, non-null references; the only way to build one is through bind or an inflate
 * overload.
 */
public final class ItemSpinRecordBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Typed as a plain View, so any view type with this ID in the layout satisfies the lookup.
     */
    @NonNull
    public final View itemColorIndicator;

    @NonNull
    public final TextView itemNameText;

    /**
     * Found as an ImageView, not a Button; click handling has to be attached to this view by the
     * caller.
     */
    @NonNull
    public final ImageView shareRecordButton;

    @NonNull
    public final TextView tarotResultText;

    @NonNull
    public final TextView timestampText;

    private ItemSpinRecordBinding(@NonNull CardView rootView, @NonNull View itemColorIndicator,
            @NonNull TextView itemNameText, @NonNull ImageView shareRecordButton,
            @NonNull TextView tarotResultText, @NonNull TextView timestampText) {
        this.rootView = rootView;
        this.itemColorIndicator = itemColorIndicator;
        this.itemNameText = itemNameText;
        this.shareRecordButton = shareRecordButton;
        this.tarotResultText = tarotResultText;
        this.timestampText = timestampText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps inflate returning the item's own root; parent, when given, still shapes
        // its layout params.
        View root = inflater.inflate(R.layout.item_spin_record, parent, false);
        if (attachToParent) {
            // Calls addView on parent directly, so parent may be null only when attachToParent is
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The search covers the root's descendants, not the root itself. If rootView is not a
        // ViewGroup, every lookup returns null, so the first ID, itemColorIndicator, is reported
        // as missing.
        missingId: {
            id = R.id.itemColorIndicator;
            View itemColorIndicator = ViewBindings.findChildViewById(rootView, id);
            if (itemColorIndicator == null) {
                break missingId;
            }

            id = R.id.itemNameText;
            TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
            if (itemNameText == null) {
                break missingId;
            }

            id = R.id.shareRecordButton;
            ImageView shareRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (shareRecordButton == null) {
                break missingId;
            }

            id = R.id.tarotResultText;
            TextView tarotResultText = ViewBindings.findChildViewById(rootView, id);
            if (tarotResultText == null) {
                break missingId;
            }

            id = R.id.timestampText;
            TextView timestampText = ViewBindings.findChildViewById(rootView, id);
            if (timestampText == null) {
                break missingId;
            }

            // Requires the layout root to be a CardView, otherwise this cast throws
            // ClassCastException.
            return new ItemSpinRecordBinding((CardView) rootView, itemColorIndicator, itemNameText,
                    shareRecordButton, tarotResultText, timestampText);
        }
        // Only reached through a break, with id still set to the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
