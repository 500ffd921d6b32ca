/*
 * Sends a dialog button press to one of five static handlers on AccountSecurityActivity, chosen by
 * the index fixed at construction. The dialog and the pressed-button value are passed through
 * unchanged, so each handler can tell which button was used.
 */
package com.lanmelio.lucky_wheel_prototype.settings;

import android.content.DialogInterface;

public final class AccountSecurityDialogClickListener implements DialogInterface.OnClickListener {
    public final AccountSecurityActivity activity;
    public final int actionIndex;

    public AccountSecurityDialogClickListener(AccountSecurityActivity accountSecurityActivity, int i) {
        this.actionIndex = i;
        this.activity = accountSecurityActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = this.actionIndex;
        AccountSecurityActivity accountSecurityActivity = this.activity;
        // Only the stored actionIndex picks the target. Any value outside 0 to 3 ends up in
        // onReauthRequiredConfirm.
        switch (index) {
            case 0:
                AccountSecurityActivity.onDeleteAccountConfirm(accountSecurityActivity, dialogInterface, i);
                return;
            case 1:
                AccountSecurityActivity.onReauthEmailConfirm(accountSecurityActivity, dialogInterface, i);
                return;
            case 2:
                AccountSecurityActivity.onDeletionProgressCancel(accountSecurityActivity, dialogInterface, i);
                return;
            case 3:
                AccountSecurityActivity.onReauthPasswordConfirm(accountSecurityActivity, dialogInterface, i);
                return;
            default:
                AccountSecurityActivity.onReauthRequiredConfirm(accountSecurityActivity, dialogInterface, i);
                return;
        }
    }
}
