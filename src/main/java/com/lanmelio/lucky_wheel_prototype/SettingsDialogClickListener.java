/*
 * Handles dialog button presses for SettingsActivity, passing the dialog and the pressed button's
 * which code. Selector 0 calls onSwitchAccountConfirmed, and any other value calls
 * onLogoutConfirmed.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.content.DialogInterface;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final SettingsActivity activity;

    public SettingsDialogClickListener(SettingsActivity settingsActivity, int selector) {
        this.selector = selector;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int selector = this.selector;
        SettingsActivity settingsActivity = this.activity;
        // Logout is the default branch, so an unexpected selector leads to the logout handler.
        switch (selector) {
            case 0:
                SettingsActivity.onSwitchAccountConfirmed(settingsActivity, dialogInterface, which);
                return;
            default:
                SettingsActivity.onLogoutConfirmed(settingsActivity, dialogInterface, which);
                return;
        }
    }
}
