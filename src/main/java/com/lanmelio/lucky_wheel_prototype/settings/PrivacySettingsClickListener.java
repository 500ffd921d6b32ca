/*
 * Sends a view click to one of eleven static handlers on PrivacySettingsActivity, chosen by the
 * index fixed at construction. The same class is shared by rows and switches on that screen: each
 * widget holds its own instance, and the clicked view is forwarded so the handler can inspect it.
 */
package com.lanmelio.lucky_wheel_prototype.settings;

import android.view.View;

public final class PrivacySettingsClickListener implements View.OnClickListener {
    public final PrivacySettingsActivity activity;
    public final int actionIndex;

    /**
     * Fields are final, so the mapping from widget to handler is decided once, where the listener
     * is created.
     */
    public PrivacySettingsClickListener(PrivacySettingsActivity privacySettingsActivity, int i) {
        this.actionIndex = i;
        this.activity = privacySettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionIndex;
        PrivacySettingsActivity privacySettingsActivity = this.activity;
        // Indices 0 through 9 map one-to-one onto handlers. Every other value, not only 10,
        // reaches the default branch and calls onPrivacyPolicyRowClick, so a new case must be
        // added above the default.
        switch (i) {
            case 0:
                PrivacySettingsActivity.onPersonalizedAdsSwitchClick(privacySettingsActivity, view);
                return;
            case 1:
                PrivacySettingsActivity.onGallerySwitchClick(privacySettingsActivity, view);
                return;
            case 2:
                PrivacySettingsActivity.onBirthInfoRowClick(privacySettingsActivity, view);
                return;
            case 3:
                PrivacySettingsActivity.onUsageAnalyticsRowClick(privacySettingsActivity, view);
                return;
            case 4:
                PrivacySettingsActivity.onUsageAnalyticsSwitchClick(privacySettingsActivity, view);
                return;
            case 5:
                PrivacySettingsActivity.onPersonalizedAdsRowClick(privacySettingsActivity, view);
                return;
            case 6:
                PrivacySettingsActivity.onCameraSwitchClick(privacySettingsActivity, view);
                return;
            case 7:
                PrivacySettingsActivity.onSearchHistoryRowClick(privacySettingsActivity, view);
                return;
            case 8:
                PrivacySettingsActivity.onCameraRowClick(privacySettingsActivity, view);
                return;
            case 9:
                PrivacySettingsActivity.onGalleryRowClick(privacySettingsActivity, view);
                return;
            default:
                PrivacySettingsActivity.onPrivacyPolicyRowClick(privacySettingsActivity, view);
                return;
        }
    }
}
