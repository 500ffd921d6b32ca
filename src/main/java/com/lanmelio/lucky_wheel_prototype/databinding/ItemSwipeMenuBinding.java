/*
 * Binds the item_swipe_menu layout, whose root is a LinearLayout, to five required buttons. It
 * uses the same IDs that ItemProjectWithSwipeBinding binds inside its combined layout. As
 * elsewhere in this package, inflate always delegates to bind, which resolves every button in a
 * fixed order. It throws on the first missing one and otherwise returns a holder whose fields are
 * all non-null.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

/**
 * 滑动菜单项布局视图绑定类
 * 包含删除、设为默认、上移、下移、置顶等按钮
 */
public final class ItemSwipeMenuBinding implements ViewBinding {
    /**
     * Exposed through getRoot, typed as LinearLayout rather than a generic View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each button field is found only by its ID. The binding attaches no listeners and sets no
     * text; the caller does that.
     */
    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnMoveDown;

    @NonNull
    public final Button btnMoveTop;

    @NonNull
    public final Button btnMoveUp;

    @NonNull
    public final Button btnSetDefault;

    /**
     * Only bind calls this, after checking each argument for null.
     */
    private ItemSwipeMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
            @NonNull Button btnMoveDown, @NonNull Button btnMoveTop, @NonNull Button btnMoveUp,
            @NonNull Button btnSetDefault) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnMoveDown = btnMoveDown;
        this.btnMoveTop = btnMoveTop;
        this.btnMoveUp = btnMoveUp;
        this.btnSetDefault = btnSetDefault;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSwipeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, leaving the root detached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwipeMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the menu root as the inflated result even when it is attached
        // afterwards.
        View root = inflater.inflate(R.layout.item_swipe_menu, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSwipeMenuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in alphabetical order of the IDs. For example, with btn_move_top and
        // btn_set_default both missing, btn_delete and btn_move_down resolve, and the error names
        // btn_move_top.
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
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

            // The cast requires the layout root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return new ItemSwipeMenuBinding((LinearLayout) rootView, btnDelete, btnMoveDown,
                    btnMoveTop, btnMoveUp, btnSetDefault);
        }
        // Reached only through a break; the resource name of the failed id forms the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
