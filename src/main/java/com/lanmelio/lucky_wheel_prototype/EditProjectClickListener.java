/*
 * Forwards clicks on two EditProjectActivity buttons to static handlers. Selector 0 calls
 * onAddOptionClick, and any other value calls onSaveClick.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class EditProjectClickListener implements View.OnClickListener {
    public final int selector;
    public final EditProjectActivity activity;

    public EditProjectClickListener(EditProjectActivity editProjectActivity, int selector) {
        this.selector = selector;
        this.activity = editProjectActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        EditProjectActivity editProjectActivity = this.activity;
        // Save is the default branch, so an unexpected selector triggers the save handler rather
        // than an error.
        switch (selector) {
            case 0:
                EditProjectActivity.onAddOptionClick(editProjectActivity, view);
                return;
            default:
                EditProjectActivity.onSaveClick(editProjectActivity, view);
                return;
        }
    }
}
