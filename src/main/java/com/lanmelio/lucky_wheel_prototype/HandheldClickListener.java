/*
 * Single click listener class for the HandheldDanmakuActivity controls. The code given at
 * construction selects which static activity handler receives the activity and the clicked view.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class HandheldClickListener implements View.OnClickListener {
    public final int classId;
    public final HandheldDanmakuActivity activity;

    public HandheldClickListener(HandheldDanmakuActivity handheldDanmakuActivity, int classId) {
        this.classId = classId;
        this.activity = handheldDanmakuActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 4 map to font decrease, font increase, fullscreen, share and stop; every
        // other value, including negatives, is handled as a screen click.
        switch (this.classId) {
            case 0:
                HandheldDanmakuActivity.onFontSizeDecrease(this.activity, view);
                break;
            case 1:
                HandheldDanmakuActivity.onFontSizeIncrease(this.activity, view);
                break;
            case 2:
                HandheldDanmakuActivity.onFullscreenClick(this.activity, view);
                break;
            case 3:
                HandheldDanmakuActivity.onShareClick(this.activity, view);
                break;
            case 4:
                HandheldDanmakuActivity.onStopClick(this.activity, view);
                break;
            default:
                HandheldDanmakuActivity.onScreenClick(this.activity, view);
                break;
        }
    }
}
