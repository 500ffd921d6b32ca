/*
 * Dispatches clicks on one GroupItemAdapter row to the row's edit or delete handler, along with
 * the row position captured at construction.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class GroupItemAdapterClickListener implements View.OnClickListener {
    public final int selector;
    public final GroupItemAdapter adapter;
    /**
     * Final, so after items are inserted or removed above this row the handler gets the old index
     * unless a new listener is bound.
     */
    public final int position;

    public GroupItemAdapterClickListener(GroupItemAdapter groupItemAdapter, int position, int selector) {
        this.selector = selector;
        this.adapter = groupItemAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        int position = this.position;
        GroupItemAdapter groupItemAdapter = this.adapter;
        // 0 edits, and every other value deletes.
        switch (selector) {
            case 0:
                GroupItemAdapter.onEditItemClicked(groupItemAdapter, position, view);
                return;
            default:
                GroupItemAdapter.onDeleteItemClicked(groupItemAdapter, position, view);
                return;
        }
    }
}
