/*
 * Dispatches clicks on one GroupAdapter group row to the add-item, edit-group or delete-group
 * handler. It passes the row position fixed when the listener was built.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class GroupAdapterClickListener implements View.OnClickListener {
    public final int selector;
    public final GroupAdapter adapter;
    public final int position;

    public GroupAdapterClickListener(GroupAdapter groupAdapter, int position, int selector) {
        this.selector = selector;
        this.adapter = groupAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        int position = this.position;
        GroupAdapter groupAdapter = this.adapter;
        // 0 adds an item, 1 edits the group, and anything else deletes it. A stray selector
        // therefore reaches onDeleteGroupClicked.
        switch (selector) {
            case 0:
                GroupAdapter.onAddItemClicked(groupAdapter, position, view);
                return;
            case 1:
                GroupAdapter.onEditGroupClicked(groupAdapter, position, view);
                return;
            default:
                GroupAdapter.onDeleteGroupClicked(groupAdapter, position, view);
                return;
        }
    }
}
