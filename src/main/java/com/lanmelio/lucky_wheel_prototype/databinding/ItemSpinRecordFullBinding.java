/*
 * Binds the item_spin_record_full layout, whose root is a ConstraintLayout, to four required child
 * views. It has the three views of the compact record plus detailButton. Both inflate overloads
 * pass the inflated root to bind, and bind is also usable on its own for a view that already
 * exists. bind resolves all four children or throws naming the first one it cannot find.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class ItemSpinRecordFullBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as a TextView, not a Button, so the layout element with this ID only has to be a
     * TextView or a subclass of it.
     */
    @NonNull
    public final TextView detailButton;

    @NonNull
    public final View itemColorIndicator;

    @NonNull
    public final TextView itemNameText;

    @NonNull
    public final TextView timestampText;

    /**
     * Parameter order follows the alphabetical ID order that bind uses. A new child must be added
     * in the same position in both places.
     */
    private ItemSpinRecordFullBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView detailButton, @NonNull View itemColorIndicator,
            @NonNull TextView itemNameText, @NonNull TextView timestampText) {
        this.rootView = rootView;
        this.detailButton = detailButton;
        this.itemColorIndicator = itemColorIndicator;
        this.itemNameText = itemNameText;
        this.timestampText = timestampText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinRecordFullBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinRecordFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the result is the item root rather than parent.
        View root = inflater.inflate(R.layout.item_spin_record_full, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinRecordFullBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // detailButton is checked first, so a layout lacking both detailButton and timestampText
        // reports detailButton.
        missingId: {
            id = R.id.detailButton;
            TextView detailButton = ViewBindings.findChildViewById(rootView, id);
            if (detailButton == null) {
                break missingId;
            }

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

            id = R.id.timestampText;
            TextView timestampText = ViewBindings.findChildViewById(rootView, id);
            if (timestampText == null) {
                break missingId;
            }

            // Throws ClassCastException here if the layout root is not a ConstraintLayout.
            return new ItemSpinRecordFullBinding((ConstraintLayout) rootView, detailButton,
                    itemColorIndicator, itemNameText, timestampText);
        }
        // Turns the numeric id of the failed lookup into a readable resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
