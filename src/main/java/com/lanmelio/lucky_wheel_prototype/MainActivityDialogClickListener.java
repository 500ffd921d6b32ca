/*
 * Handles button presses in MainActivity dialogs, passing the dialog and the pressed button's
 * which code through. Selector 0 calls openOverlayPermissionSettings, 1 calls
 * onOverlayPermissionCancel, and any other value calls confirmLogout.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.content.DialogInterface;

public final class MainActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final MainActivity activity;

    public MainActivityDialogClickListener(MainActivity mainActivity, int selector) {
        this.selector = selector;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int selector = this.selector;
        MainActivity mainActivity = this.activity;
        // Logout is the default branch, so a mistyped selector confirms logout rather than
        // failing.
        switch (selector) {
            case 0:
                MainActivity.openOverlayPermissionSettings(mainActivity, dialogInterface, which);
                return;
            case 1:
                MainActivity.onOverlayPermissionCancel(mainActivity, dialogInterface, which);
                return;
            default:
                MainActivity.confirmLogout(mainActivity, dialogInterface, which);
                return;
        }
    }
}
