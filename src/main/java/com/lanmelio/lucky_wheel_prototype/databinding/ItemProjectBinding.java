/*
 * Binds the item_project layout, whose root is a CardView, to typed references for its nine
 * required child views. Both inflate overloads end in bind, and bind also accepts a view that was
 * inflated elsewhere. bind looks up every child by ID and then calls the private constructor, so
 * bind is the only way to get an instance. Once an instance exists, every public field holds a
 * non-null view. If any child ID is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * 普通项目项视图绑定类
 */
public final class ItemProjectBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageButton btnEditProject;

    @NonNull
    public final ImageButton btnExpandOptions;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final LinearLayout containerOptions;

    @NonNull
    public final LinearLayout optionsExpandContainer;

    /**
     * Only the reference is stored here, so the caller must still attach an adapter and a layout
     * manager.
     */
    @NonNull
    public final RecyclerView recyclerOptions;

    @NonNull
    public final TextView textLastUsed;

    @NonNull
    public final TextView textOptionsCount;

    @NonNull
    public final TextView textProjectName;

    private ItemProjectBinding(@NonNull CardView rootView,
            @NonNull ImageButton btnEditProject, @NonNull ImageButton btnExpandOptions,
            @NonNull Button btnStart, @NonNull LinearLayout containerOptions,
            @NonNull LinearLayout optionsExpandContainer, @NonNull RecyclerView recyclerOptions,
            @NonNull TextView textLastUsed, @NonNull TextView textOptionsCount,
            @NonNull TextView textProjectName) {
        // These are plain assignments with no lookup, so every argument must already be a resolved
        // child of rootView.
        this.rootView = rootView;
        this.btnEditProject = btnEditProject;
        this.btnExpandOptions = btnExpandOptions;
        this.btnStart = btnStart;
        this.containerOptions = containerOptions;
        this.optionsExpandContainer = optionsExpandContainer;
        this.recyclerOptions = recyclerOptions;
        this.textLastUsed = textLastUsed;
        this.textOptionsCount = textOptionsCount;
        this.textProjectName = textProjectName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root stays detached and gets no layout params derived from a parent.
     */
    @NonNull
    public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so that inflate returns the new root rather than the
        // parent; passing parent still lets its layout params apply to the root.
        View root = inflater.inflate(R.layout.item_project, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProjectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step assigns id before its lookup, so a break leaves id holding the first missing
        // child in this fixed order. For example, if btn_start is absent, the two earlier lookups
        // succeed and the error names btn_start.
        missingId: {
            id = R.id.btn_edit_project;
            ImageButton btnEditProject = ViewBindings.findChildViewById(rootView, id);
            if (btnEditProject == null) {
                break missingId;
            }

            id = R.id.btn_expand_options;
            ImageButton btnExpandOptions = ViewBindings.findChildViewById(rootView, id);
            if (btnExpandOptions == null) {
                break missingId;
            }

            id = R.id.btn_start;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.container_options;
            LinearLayout containerOptions = ViewBindings.findChildViewById(rootView, id);
            if (containerOptions == null) {
                break missingId;
            }

            id = R.id.options_expand_container;
            LinearLayout optionsExpandContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsExpandContainer == null) {
                break missingId;
            }

            id = R.id.recycler_options;
            RecyclerView recyclerOptions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOptions == null) {
                break missingId;
            }

            id = R.id.text_last_used;
            TextView textLastUsed = ViewBindings.findChildViewById(rootView, id);
            if (textLastUsed == null) {
                break missingId;
            }

            id = R.id.text_options_count;
            TextView textOptionsCount = ViewBindings.findChildViewById(rootView, id);
            if (textOptionsCount == null) {
                break missingId;
            }

            id = R.id.text_project_name;
            TextView textProjectName = ViewBindings.findChildViewById(rootView, id);
            if (textProjectName == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CardView; any other root type fails here with
            // ClassCastException, after all nine children were found.
            return new ItemProjectBinding((CardView) rootView, btnEditProject, btnExpandOptions,
                    btnStart, containerOptions, optionsExpandContainer, recyclerOptions,
                    textLastUsed, textOptionsCount, textProjectName);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
