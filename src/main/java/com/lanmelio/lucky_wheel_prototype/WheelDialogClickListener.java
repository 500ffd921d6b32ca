/*
 * Dialog button listener for WheelFragment that passes the dialog and the pressed button index to
 * one of two record-clearing handlers.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.content.DialogInterface;

public final class WheelDialogClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final WheelFragment fragment;

    public WheelDialogClickListener(WheelFragment wheelFragment, int classId) {
        this.classId = classId;
        this.fragment = wheelFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only code 0 requests clearing; every other code goes to the confirm handler, which
        // receives the which index unchanged.
        switch (this.classId) {
            case 0:
                WheelFragment.onClearRecordsRequested(this.fragment, dialogInterface, which);
                break;
            default:
                WheelFragment.onConfirmClearRecords(this.fragment, dialogInterface, which);
                break;
        }
    }
}
