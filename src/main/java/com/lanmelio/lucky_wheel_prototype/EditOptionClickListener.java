/*
 * Dispatches a click on one EditOptionAdapter row to the row's edit or delete handler, along with
 * the row position captured when the listener was built.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class EditOptionClickListener implements View.OnClickListener {
    public final int selector;
    public final EditOptionAdapter adapter;
    /**
     * Final and fixed at construction. If rows shift later, the handler still receives the old
     * index unless a new listener is bound.
     */
    public final int position;

    public EditOptionClickListener(EditOptionAdapter editOptionAdapter, int position, int selector) {
        this.selector = selector;
        this.adapter = editOptionAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        int position = this.position;
        EditOptionAdapter editOptionAdapter = this.adapter;
        // 0 means edit, and every other selector value means delete.
        switch (selector) {
            case 0:
                EditOptionAdapter.onEditOptionClick(editOptionAdapter, position, view);
                return;
            default:
                EditOptionAdapter.onDeleteOptionClick(editOptionAdapter, position, view);
                return;
        }
    }
}
