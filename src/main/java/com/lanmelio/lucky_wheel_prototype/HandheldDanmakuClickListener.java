/*
 * Routes a color pick in HandheldDanmakuActivity to the text-color or background-color handler. It
 * passes two indices fixed at construction plus the clicked view.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class HandheldDanmakuClickListener implements View.OnClickListener {
    public final int selector;
    public final HandheldDanmakuActivity activity;
    public final int firstIndex;
    public final int secondIndex;

    /**
     * firstIndex and secondIndex are forwarded unchanged and in this order. The two handlers
     * define what each index means.
     */
    public HandheldDanmakuClickListener(HandheldDanmakuActivity handheldDanmakuActivity, int firstIndex, int secondIndex, int selector) {
        this.selector = selector;
        this.activity = handheldDanmakuActivity;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        HandheldDanmakuActivity handheldDanmakuActivity = this.activity;
        int secondIndex = this.secondIndex;
        int firstIndex = this.firstIndex;
        // Selector 0 goes to onTextColorPicked, and any other value goes to
        // onBackgroundColorPicked.
        switch (selector) {
            case 0:
                HandheldDanmakuActivity.onTextColorPicked(handheldDanmakuActivity, firstIndex, secondIndex, view);
                return;
            default:
                HandheldDanmakuActivity.onBackgroundColorPicked(handheldDanmakuActivity, firstIndex, secondIndex, view);
                return;
        }
    }
}
