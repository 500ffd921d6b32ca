/*
 * Routes a click on a view tied to an AlertDialog to one of two static handlers, chosen by the
 * integer code fixed at construction.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.app.AlertDialog;
import android.view.View;

public final class AlertDialogClickListener implements View.OnClickListener {
    public final int classId;
    public final AlertDialog dialog;

    public AlertDialogClickListener(AlertDialog alertDialog, int classId) {
        this.classId = classId;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 goes to the items-fragment edit-cancel handler; any other value, not only 1, goes
        // to the wheel-fragment create-item dismissal.
        switch (this.classId) {
            case 0:
                ItemsFragment.onEditCancelClick(this.dialog, view);
                break;
            default:
                WheelFragment.dismissCreateItemDialog(this.dialog, view);
                break;
        }
    }
}
