/*
 * Dialog button listener that holds no activity: it forwards the dialog and the pressed button
 * index to one of LoginActivity's static dismiss handlers.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

import android.content.DialogInterface;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public LoginDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Mode 0 is the help dialog, 1 the Google dialog, and 2 or anything else the skip dialog.
        switch (mode) {
            case 0:
                LoginActivity.dismissHelpDialog(dialog, which);
                break;
            case 1:
                LoginActivity.dismissGoogleDialog(dialog, which);
                break;
            case 2:
            default:
                LoginActivity.dismissSkipDialog(dialog, which);
                break;
        }
    }
}
