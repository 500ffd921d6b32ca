/*
 * Sends a dialog button press to one of three static handlers on PrivacySettingsActivity, chosen
 * by the stored index. The dialog and button identifier are forwarded unchanged.
 */
package com.lanmelio.lucky_wheel_prototype.settings;

import android.content.DialogInterface;

public final class PrivacySettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final PrivacySettingsActivity activity;
    public final int actionIndex;

    public PrivacySettingsDialogClickListener(PrivacySettingsActivity privacySettingsActivity, int i) {
        this.actionIndex = i;
        this.activity = privacySettingsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = this.actionIndex;
        PrivacySettingsActivity privacySettingsActivity = this.activity;
        // Index 0 and index 1 each pick one handler. Any other value, including 2 and negatives,
        // calls onBirthInfoClearConfirm.
        switch (index) {
            case 0:
                PrivacySettingsActivity.onSearchHistoryClearConfirm(privacySettingsActivity, dialogInterface, i);
                return;
            case 1:
                PrivacySettingsActivity.onBirthInfoNeutralClick(privacySettingsActivity, dialogInterface, i);
                return;
            default:
                PrivacySettingsActivity.onBirthInfoClearConfirm(privacySettingsActivity, dialogInterface, i);
                return;
        }
    }
}
