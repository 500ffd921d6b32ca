/*
 * Sends a dialog button press to one of two static handlers on AccountSecurityActivity, together
 * with a View and a String captured when the dialog was built. Those values are fixed at
 * construction, so the handler sees the text as it was then, not anything typed later.
 */
package com.lanmelio.lucky_wheel_prototype.settings;

import android.content.DialogInterface;
import android.view.View;

public final class AccountSecurityTextDialogClickListener implements DialogInterface.OnClickListener {
    public final AccountSecurityActivity activity;
    public final int actionIndex;
    public final String text;
    public final View view;

    public AccountSecurityTextDialogClickListener(View view, AccountSecurityActivity accountSecurityActivity, String text, int i) {
        this.actionIndex = i;
        this.view = view;
        this.activity = accountSecurityActivity;
        this.text = text;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = this.actionIndex;
        View view = this.view;
        String text = this.text;
        AccountSecurityActivity accountSecurityActivity = this.activity;
        // Only index 0 selects the email handler. Every other value, including negatives, selects
        // the phone handler.
        switch (index) {
            case 0:
                AccountSecurityActivity.onEmailVerificationCodeConfirm(view, accountSecurityActivity, text, dialogInterface, i);
                return;
            default:
                AccountSecurityActivity.onPhoneVerificationCodeConfirm(view, accountSecurityActivity, text, dialogInterface, i);
                return;
        }
    }
}
