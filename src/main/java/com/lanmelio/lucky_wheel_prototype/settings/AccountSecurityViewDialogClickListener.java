/*
 * Sends a dialog button press to one of six static handlers on AccountSecurityActivity, together
 * with a View captured at construction. Each handler receives the view first, then the activity,
 * then the dialog and the pressed button, the same order for all six cases.
 */
package com.lanmelio.lucky_wheel_prototype.settings;

import android.content.DialogInterface;
import android.view.View;

public final class AccountSecurityViewDialogClickListener implements DialogInterface.OnClickListener {
    public final AccountSecurityActivity activity;
    public final int actionIndex;
    public final View view;

    /**
     * The view is stored by reference. A handler reading input from it sees its state at click
     * time, not at construction.
     */
    public AccountSecurityViewDialogClickListener(View view, AccountSecurityActivity accountSecurityActivity, int i) {
        this.actionIndex = i;
        this.view = view;
        this.activity = accountSecurityActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = this.actionIndex;
        AccountSecurityActivity accountSecurityActivity = this.activity;
        View view = this.view;
        // Indices 0 to 4 map to one handler each. Any other value, for example 5 or -1, calls
        // onEmailBindingConfirm.
        switch (index) {
            case 0:
                AccountSecurityActivity.onUpdateEmailConfirm(view, accountSecurityActivity, dialogInterface, i);
                return;
            case 1:
                AccountSecurityActivity.onUpdatePhoneConfirm(view, accountSecurityActivity, dialogInterface, i);
                return;
            case 2:
                AccountSecurityActivity.onFinalDeleteConfirm(view, accountSecurityActivity, dialogInterface, i);
                return;
            case 3:
                AccountSecurityActivity.onChangePasswordConfirm(view, accountSecurityActivity, dialogInterface, i);
                return;
            case 4:
                AccountSecurityActivity.onPhoneBindingConfirm(view, accountSecurityActivity, dialogInterface, i);
                return;
            default:
                AccountSecurityActivity.onEmailBindingConfirm(view, accountSecurityActivity, dialogInterface, i);
                return;
        }
    }
}
