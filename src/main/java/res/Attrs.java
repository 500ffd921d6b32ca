/*
 * Static int ids of Material theme attributes, grouped in a class whose private constructor blocks
 * instances. The accent entry is the one id not taken from Material's R.
 */
package res;

/**
 * The Material theme attributes ElevationOverlayProvider reads.
 */
public final class Attrs {
    public static final int elevationOverlayEnabled = com.google.android.material.R.attr.elevationOverlayEnabled;
    public static final int elevationOverlayColor = com.google.android.material.R.attr.elevationOverlayColor;
    // Material 1.4.0 has no accent attribute: 0 names none, so the provider reads its default, no accent.
    public static final int elevationOverlayAccentColor = 0;
    public static final int colorSurface = com.google.android.material.R.attr.colorSurface;

    private Attrs() {
    }
}
