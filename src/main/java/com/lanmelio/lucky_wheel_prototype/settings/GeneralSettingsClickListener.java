/*
 * Sends a view click to one of eleven static handlers on GeneralSettingsActivity, chosen by the
 * index fixed at construction. One class serves every clickable row and switch on that screen:
 * each widget gets its own instance carrying its own index, and the clicked view is passed on so
 * the handler can read its state.
 */
package com.lanmelio.lucky_wheel_prototype.settings;

import android.view.View;

public final class GeneralSettingsClickListener implements View.OnClickListener {
    public final GeneralSettingsActivity activity;
    public final int actionIndex;

    /**
     * The activity and index are final. Changing which handler a widget triggers means creating a
     * new listener with a different index, not mutating this one.
     */
    public GeneralSettingsClickListener(GeneralSettingsActivity generalSettingsActivity, int i) {
        this.actionIndex = i;
        this.activity = generalSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionIndex;
        GeneralSettingsActivity generalSettingsActivity = this.activity;
        // Indices 0 through 9 each map to exactly one handler. Every remaining value, not only 10,
        // reaches the default branch and calls onAutoRotateSwitchClicked. Adding a new action
        // therefore needs a new case placed before the default, or it will be swallowed by it.
        switch (i) {
            case 0:
                GeneralSettingsActivity.onNightModeLayoutClicked(generalSettingsActivity, view);
                return;
            case 1:
                GeneralSettingsActivity.onClearCacheClicked(generalSettingsActivity, view);
                return;
            case 2:
                GeneralSettingsActivity.onHelpServiceClicked(generalSettingsActivity, view);
                return;
            case 3:
                GeneralSettingsActivity.onNightModeSwitchClicked(generalSettingsActivity, view);
                return;
            case 4:
                GeneralSettingsActivity.onLanguageSelectionClicked(generalSettingsActivity, view);
                return;
            case 5:
                GeneralSettingsActivity.onSoundEffectsSwitchToggled(generalSettingsActivity, view);
                return;
            case 6:
                GeneralSettingsActivity.onSoundEffectsLayoutSaved(generalSettingsActivity, view);
                return;
            case 7:
                GeneralSettingsActivity.onVibrationSwitchToggled(generalSettingsActivity, view);
                return;
            case 8:
                GeneralSettingsActivity.onVibrationLayoutClicked(generalSettingsActivity, view);
                return;
            case 9:
                GeneralSettingsActivity.onAutoRotateToggled(generalSettingsActivity, view);
                return;
            default:
                GeneralSettingsActivity.onAutoRotateSwitchClicked(generalSettingsActivity, view);
                return;
        }
    }
}
