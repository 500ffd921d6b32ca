/*
 * Runnable that calls one HandheldDanmakuActivity method when run. Selector 0 calls
 * onTutorialHintHide, and any other value calls onDoubleClickWindowExpired.
 */
package com.lanmelio.lucky_wheel_prototype;

public final class HandheldDanmakuTask implements Runnable {
    public final int selector;
    public final HandheldDanmakuActivity activity;

    public HandheldDanmakuTask(HandheldDanmakuActivity handheldDanmakuActivity, int selector) {
        this.selector = selector;
        this.activity = handheldDanmakuActivity;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        HandheldDanmakuActivity handheldDanmakuActivity = this.activity;
        // The task keeps no state of its own, so running the same instance twice makes the same
        // call twice.
        switch (selector) {
            case 0:
                HandheldDanmakuActivity.onTutorialHintHide(handheldDanmakuActivity);
                return;
            default:
                HandheldDanmakuActivity.onDoubleClickWindowExpired(handheldDanmakuActivity);
                return;
        }
    }
}
