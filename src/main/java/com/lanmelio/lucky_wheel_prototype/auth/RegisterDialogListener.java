/*
 * Lets RegisterActivity attach one listener class to several dialog buttons; onClick hands the
 * stored activity, the dialog and the pressed button index to the static handler for its mode.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

import android.content.DialogInterface;

/**
 * Listener for dialog buttons shown by {@link RegisterActivity}.
 */
public final class RegisterDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RegisterActivity activity;

    public RegisterDialogListener(RegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Mode 0 continues; 1 and every other value resend the verification.
        switch (mode) {
            case 0:
                RegisterActivity.onContinueClick(activity, dialog, which);
                break;
            case 1:
            default:
                RegisterActivity.onResendVerificationClick(activity, dialog, which);
                break;
        }
    }
}
