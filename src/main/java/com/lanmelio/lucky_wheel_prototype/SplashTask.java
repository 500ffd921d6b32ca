/*
 * Runnable for SplashActivity that acts on the captured activity when run. Selector 0 calls
 * navigateToMain, and any other value calls applyDistributedSlogan.
 */
package com.lanmelio.lucky_wheel_prototype;

public final class SplashTask implements Runnable {
    public final int selector;
    public final SplashActivity activity;

    public SplashTask(SplashActivity splashActivity, int selector) {
        this.selector = selector;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        SplashActivity splashActivity = this.activity;
        switch (selector) {
            case 0:
                SplashActivity.navigateToMain(splashActivity);
                return;
            default:
                SplashActivity.applyDistributedSlogan(splashActivity);
                return;
        }
    }
}
