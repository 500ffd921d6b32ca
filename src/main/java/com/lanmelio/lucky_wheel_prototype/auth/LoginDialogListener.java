/*
 * Dialog button listener for LoginActivity dialogs whose buttons act on the activity, unlike
 * LoginDialogClickListener, which stores none; the activity, the dialog and the button index go to
 * a static handler picked by mode.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

import android.content.DialogInterface;

public final class LoginDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginDialogListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 0 focuses the email field, 1 confirms the Google fallback, and 2 or any other value
        // confirms skipping.
        switch (mode) {
            case 0:
                LoginActivity.focusEmailOnDialog(activity, dialog, which);
                break;
            case 1:
                LoginActivity.confirmGoogleFallback(activity, dialog, which);
                break;
            case 2:
            default:
                LoginActivity.confirmSkipNavigate(activity, dialog, which);
                break;
        }
    }
}
