/*
 * Sends a view click to one of five static handlers on AccountSecurityActivity. The handler is
 * picked by the index given at construction, so one listener class can serve several buttons and
 * each instance remembers which one it belongs to.
 */
package com.lanmelio.lucky_wheel_prototype.settings;

import android.view.View;

public final class AccountSecurityClickListener implements View.OnClickListener {
    public final AccountSecurityActivity activity;
    public final int actionIndex;

    /**
     * Both fields are final, so an instance always calls the same handler on the same activity,
     * and it keeps that activity reachable for as long as the listener is attached.
     */
    public AccountSecurityClickListener(AccountSecurityActivity accountSecurityActivity, int i) {
        this.actionIndex = i;
        this.activity = accountSecurityActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionIndex;
        AccountSecurityActivity accountSecurityActivity = this.activity;
        // Indices 0 to 3 each select one handler. Every other value, not only 4, reaches the
        // default branch and calls onDeleteAccountClick.
        switch (i) {
            case 0:
                AccountSecurityActivity.onChangePasswordClick(accountSecurityActivity, view);
                return;
            case 1:
                AccountSecurityActivity.onPhoneBindingClick(accountSecurityActivity, view);
                return;
            case 2:
                AccountSecurityActivity.onEmailBindingClick(accountSecurityActivity, view);
                return;
            case 3:
                AccountSecurityActivity.onThirdPartyBindingClick(accountSecurityActivity, view);
                return;
            default:
                AccountSecurityActivity.onDeleteAccountClick(accountSecurityActivity, view);
                return;
        }
    }
}
