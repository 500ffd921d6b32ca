/*
 * Binds the item_project_with_swipe layout, whose root is a FrameLayout, to sixteen required child
 * views. These are the nine IDs that ItemProjectBinding uses, plus card_view, swipe_menu and the
 * five button IDs that ItemSwipeMenuBinding also binds. As in the other bindings, inflate always
 * hands the inflated root to bind. bind resolves all sixteen children in a fixed order, throws on
 * the first one that is missing, and otherwise builds an immutable holder. The holder's fields are
 * all final and non-null.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * 支持滑动删除功能的项目项视图绑定类
 * 包含完整的滑动菜单布局
 */
public final class ItemProjectWithSwipeBinding implements ViewBinding {
    /**
     * Unlike ItemProjectBinding, the root here is a FrameLayout rather than the card; the CardView
     * is reached through the cardView field.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * btnDelete, btnMoveDown, btnMoveTop, btnMoveUp and btnSetDefault use the same IDs as
     * ItemSwipeMenuBinding. Here they are found inside this one layout, not in a separately
     * inflated menu.
     */
    @NonNull
    public final Button btnDelete;

    @NonNull
    public final ImageButton btnEditProject;

    @NonNull
    public final ImageButton btnExpandOptions;

    @NonNull
    public final Button btnMoveDown;

    @NonNull
    public final Button btnMoveTop;

    @NonNull
    public final Button btnMoveUp;

    @NonNull
    public final Button btnSetDefault;

    @NonNull
    public final Button btnStart;

    /**
     * Found by its ID among the root's descendants; bind does not check where it sits relative to
     * swipeMenu.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout containerOptions;

    @NonNull
    public final LinearLayout optionsExpandContainer;

    @NonNull
    public final RecyclerView recyclerOptions;

    /**
     * Held as a plain LinearLayout. The binding records no link between it and the button fields,
     * because each button is found by its own ID.
     */
    @NonNull
    public final LinearLayout swipeMenu;

    @NonNull
    public final TextView textLastUsed;

    @NonNull
    public final TextView textOptionsCount;

    @NonNull
    public final TextView textProjectName;

    /**
     * Parameter order matches the field order and the argument order in bind. A child added to the
     * layout must be placed the same way in all three places.
     */
    private ItemProjectWithSwipeBinding(@NonNull FrameLayout rootView, @NonNull Button btnDelete,
            @NonNull ImageButton btnEditProject, @NonNull ImageButton btnExpandOptions,
            @NonNull Button btnMoveDown, @NonNull Button btnMoveTop, @NonNull Button btnMoveUp,
            @NonNull Button btnSetDefault, @NonNull Button btnStart, @NonNull CardView cardView,
            @NonNull LinearLayout containerOptions, @NonNull LinearLayout optionsExpandContainer,
            @NonNull RecyclerView recyclerOptions, @NonNull LinearLayout swipeMenu,
            @NonNull TextView textLastUsed, @NonNull TextView textOptionsCount,
            @NonNull TextView textProjectName) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEditProject = btnEditProject;
        this.btnExpandOptions = btnExpandOptions;
        this.btnMoveDown = btnMoveDown;
        this.btnMoveTop = btnMoveTop;
        this.btnMoveUp = btnMoveUp;
        this.btnSetDefault = btnSetDefault;
        this.btnStart = btnStart;
        this.cardView = cardView;
        this.containerOptions = containerOptions;
        this.optionsExpandContainer = optionsExpandContainer;
        this.recyclerOptions = recyclerOptions;
        this.swipeMenu = swipeMenu;
        this.textLastUsed = textLastUsed;
        this.textOptionsCount = textOptionsCount;
        this.textProjectName = textProjectName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProjectWithSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProjectWithSwipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root, while parent still supplies
        // layout params. Attaching is left to the addView below.
        View root = inflater.inflate(R.layout.item_project_with_swipe, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProjectWithSwipeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block turns any failed lookup into one jump to the error path. Because id is
        // set before each search, the message names exactly that child. For example, if swipe_menu
        // is the only ID missing, the twelve lookups before it succeed and the exception names
        // swipe_menu.
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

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

            id = R.id.btn_move_down;
            Button btnMoveDown = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveDown == null) {
                break missingId;
            }

            id = R.id.btn_move_top;
            Button btnMoveTop = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveTop == null) {
                break missingId;
            }

            id = R.id.btn_move_up;
            Button btnMoveUp = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveUp == null) {
                break missingId;
            }

            id = R.id.btn_set_default;
            Button btnSetDefault = ViewBindings.findChildViewById(rootView, id);
            if (btnSetDefault == null) {
                break missingId;
            }

            id = R.id.btn_start;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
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

            id = R.id.swipe_menu;
            LinearLayout swipeMenu = ViewBindings.findChildViewById(rootView, id);
            if (swipeMenu == null) {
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

            // The root must be a FrameLayout; otherwise the cast throws ClassCastException, even
            // though every child lookup succeeded.
            return new ItemProjectWithSwipeBinding((FrameLayout) rootView, btnDelete,
                    btnEditProject, btnExpandOptions, btnMoveDown, btnMoveTop, btnMoveUp,
                    btnSetDefault, btnStart, cardView, containerOptions, optionsExpandContainer,
                    recyclerOptions, swipeMenu, textLastUsed, textOptionsCount, textProjectName);
        }
        // getResourceName resolves the last assigned id into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
