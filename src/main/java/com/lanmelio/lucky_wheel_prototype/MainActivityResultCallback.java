/*
 * Receives activity results for MainActivity. Selector 1 forwards them to onHistoryResult, and
 * every other value, including 0, forwards them to onStatsResult.
 */
package com.lanmelio.lucky_wheel_prototype;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class MainActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int selector;
    public final MainActivity activity;

    public MainActivityResultCallback(MainActivity mainActivity, int selector) {
        this.selector = selector;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int selector = this.selector;
        MainActivity mainActivity = this.activity;
        // The case list starts at 1. History therefore needs exactly 1, and the stats handler owns
        // all remaining selector values.
        switch (selector) {
            case 1:
                MainActivity.onHistoryResult(mainActivity, (ActivityResult) result);
                return;
            default:
                MainActivity.onStatsResult(mainActivity, (ActivityResult) result);
                return;
        }
    }
}
