/*
 * Slider change listener that stores only the HandheldDanmakuActivity it was built with.
 */
package com.lanmelio.lucky_wheel_prototype;

public final class HandheldSliderListener implements com.google.android.material.slider.Slider.OnChangeListener {
    public final HandheldDanmakuActivity activity;

    public HandheldSliderListener(HandheldDanmakuActivity handheldDanmakuActivity) {
        this.activity = handheldDanmakuActivity;
    }
}
