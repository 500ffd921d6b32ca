/*
 * Static helpers that only forward to MaterialColors, so their results follow its rules for
 * missing theme attributes and colour blending.
 */
package com.bumptech.glide;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * Colour helpers for ElevationOverlayProvider, done by Material's MaterialColors.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * The theme's colour for the attribute, or the default when the theme has none.
     */
    public static int h(Context context, int attr, int defaultValue) {
        return MaterialColors.getColor(context, attr, defaultValue);
    }

    /**
     * The overlay colour laid over the background at the given alpha fraction.
     */
    public static int n(float fraction, int backgroundColor, int overlayColor) {
        // The fraction comes first here but last in MaterialColors.layer; background and overlay
        // keep their order.
        return MaterialColors.layer(backgroundColor, overlayColor, fraction);
    }
}
