/*
 * Forwards clicks from nine SettingsActivity rows to static handlers. Each instance keeps the
 * activity and a selector, and onClick passes both plus the clicked view.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int selector) {
        this.selector = selector;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        SettingsActivity settingsActivity = this.activity;
        // 0 account security, 1 general settings, 2 privacy settings, 3 help service, 4 about us,
        // 5 check updates, 6 switch account, 7 login or register. Any other value calls
        // onRateAppClick.
        switch (selector) {
            case 0:
                SettingsActivity.onAccountSecurityClick(settingsActivity, view);
                return;
            case 1:
                SettingsActivity.onGeneralSettingsClick(settingsActivity, view);
                return;
            case 2:
                SettingsActivity.onPrivacySettingsClick(settingsActivity, view);
                return;
            case 3:
                SettingsActivity.onHelpServiceClick(settingsActivity, view);
                return;
            case 4:
                SettingsActivity.onAboutUsClick(settingsActivity, view);
                return;
            case 5:
                SettingsActivity.onCheckUpdatesClick(settingsActivity, view);
                return;
            case 6:
                SettingsActivity.onSwitchAccountClick(settingsActivity, view);
                return;
            case 7:
                SettingsActivity.onLoginRegisterClick(settingsActivity, view);
                return;
            // Rate-app is the fallback, so any unlisted selector reaches this handler rather than
            // failing.
            default:
                SettingsActivity.onRateAppClick(settingsActivity, view);
                return;
        }
    }
}
