/*
 * Computes a surface color tinted by elevation. The constructor reads once whether overlays are
 * enabled, the overlay, accent and surface colors, and the screen density.
 * compositeOverlayIfNeeded turns elevation into a blend fraction that grows logarithmically. It
 * mixes the overlay color into the background, optionally layers a faint accent, and keeps the
 * caller's alpha.
 */
package app.ui.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.d_2;

import res.Attrs;

import theme.ThemeAttrs;

public final class ElevationOverlayProvider {
    /**
     * Rounds 5.1 to 5, the alpha applied to the accent layer.
     */
    public static final int OVERLAY_ALPHA = ((int) Math.round(5.1d));
    public final boolean elevationEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayProvider(Context context) {
        // Absent theme attributes leave overlays disabled and colors 0.
        boolean enabled = ThemeAttrs.resolveBoolean(context, Attrs.elevationOverlayEnabled, false);
        int overlay = d_2.h(context, Attrs.elevationOverlayColor, 0);
        int accent = d_2.h(context, Attrs.elevationOverlayAccentColor, 0);
        int surface = d_2.h(context, Attrs.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.elevationEnabled = enabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = density;
    }

    // Only opaque surface-colored backgrounds get the overlay
    public final int compositeOverlayIfNeeded(float f, int i) {
        // Alpha is forced to 255 before comparing, so a translucent surface color still matches.
        if (this.elevationEnabled && ColorUtils.setAlphaComponent(i, 255) == this.surfaceColor) {
            float fraction;
            float density = this.density;
            // A zero density or a non-positive elevation means no tint.
            if (density <= 0.0f || f <= 0.0f) {
                fraction = 0.0f;
            } else {
                // For f 8 and density 2, ln(5) is 1.609. Times 4.5 that gives 7.24, plus 2 gives
                // 9.24, over 100 gives a fraction of 0.0924, capped at 1.
                fraction = Math.min((((((float) Math.log1p(f / density)) * 4.5f) + 2.0f) / 100.0f) * 1.0f, 1.0f);
            }
            int alpha = Color.alpha(i);
            int color = d_2.n(fraction, ColorUtils.setAlphaComponent(i, 255), this.overlayColor);
            // Accent is layered only when some tint applies and an accent color is set.
            if (fraction > 0.0f && this.accentColor != 0) {
                color = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, OVERLAY_ALPHA), color);
            }
            // Restores the caller's original alpha.
            return ColorUtils.setAlphaComponent(color, alpha);
        }
        return i;
    }
}
