/*
 * Sends a dialog button press to one of two static handlers on GeneralSettingsActivity, based on
 * the stored index. The dialog and the pressed-button identifier are passed through untouched.
 */
package com.lanmelio.lucky_wheel_prototype.settings;

import android.content.DialogInterface;

public final class GeneralSettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final GeneralSettingsActivity activity;
    public final int actionIndex;

    public GeneralSettingsDialogClickListener(GeneralSettingsActivity generalSettingsActivity, int i) {
        this.actionIndex = i;
        this.activity = generalSettingsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = this.actionIndex;
        GeneralSettingsActivity generalSettingsActivity = this.activity;
        // Only index 0 selects onClearCacheConfirmed. Every other value goes to
        // onRestartConfirmed.
        switch (index) {
            case 0:
                GeneralSettingsActivity.onClearCacheConfirmed(generalSettingsActivity, dialogInterface, i);
                return;
            default:
                GeneralSettingsActivity.onRestartConfirmed(generalSettingsActivity, dialogInterface, i);
                return;
        }
    }
}
