/*
 * Binds the item_spin_record_compact layout, whose root is a ConstraintLayout, to three required
 * child views. The three IDs are the same ones ItemSpinRecordBinding uses for the colour
 * indicator, name and timestamp. The classes share no type beyond ViewBinding, so code that fills
 * these views must handle each binding class separately. Creation always goes through bind, which
 * either returns a fully resolved holder or throws.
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

public final class ItemSpinRecordCompactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain View reference; any widget type with this ID matches.
     */
    @NonNull
    public final View itemColorIndicator;

    @NonNull
    public final TextView itemNameText;

    @NonNull
    public final TextView timestampText;

    /**
     * The constructor stores the arguments as given; bind is responsible for ensuring none is
     * null.
     */
    private ItemSpinRecordCompactBinding(@NonNull ConstraintLayout rootView,
            @NonNull View itemColorIndicator, @NonNull TextView itemNameText,
            @NonNull TextView timestampText) {
        this.rootView = rootView;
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
    public static ItemSpinRecordCompactBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinRecordCompactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the inflated root as the return value; attaching
        // happens in the next step.
        View root = inflater.inflate(R.layout.item_spin_record_compact, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinRecordCompactBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in a fixed order: itemColorIndicator, then itemNameText, then timestampText.
        // If both of the last two are missing, the error names only itemNameText.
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

            id = R.id.timestampText;
            TextView timestampText = ViewBindings.findChildViewById(rootView, id);
            if (timestampText == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemSpinRecordCompactBinding((ConstraintLayout) rootView, itemColorIndicator,
                    itemNameText, timestampText);
        }
        // id still holds the lookup that failed, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
