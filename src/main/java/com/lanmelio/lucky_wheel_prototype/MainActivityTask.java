/*
 * Deferred MainActivity action chosen by selector. 0 calls showFloatingWindowIfOnWheelTab, 1 calls
 * loadDefaultProjectOnStartup2, and any other value calls openDrawerSafely.
 */
package com.lanmelio.lucky_wheel_prototype;

public final class MainActivityTask implements Runnable {
    public final int selector;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int selector) {
        this.selector = selector;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        MainActivity mainActivity = this.activity;
        switch (selector) {
            case 0:
                MainActivity.showFloatingWindowIfOnWheelTab(mainActivity);
                return;
            case 1:
                MainActivity.loadDefaultProjectOnStartup2(mainActivity);
                return;
            default:
                MainActivity.openDrawerSafely(mainActivity);
                return;
        }
    }
}
