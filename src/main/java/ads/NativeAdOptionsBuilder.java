/*
 * Plain mutable holder for native ad option values. Nothing is checked or set by default, so unset
 * ints stay 0, booleans false and videoOptions null.
 */
package ads;

import adbase.VideoOptions;

/**
 * The values NativeAdOptions copies at construction.
 */
public final class NativeAdOptionsBuilder {
    public int adChoicesPlacement;
    public boolean customControlsRequested;
    public int imageOrientation;
    public int mediaAspectRatio;
    public int mediaLayout;
    public boolean requestMultipleImages;
    public boolean returnUrlsForImageAssets;
    public boolean startMuted;
    public VideoOptions videoOptions;
}
