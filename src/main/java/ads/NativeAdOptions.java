/*
 * Immutable snapshot of native ad request settings, copied field by field from a
 * NativeAdOptionsBuilder when constructed.
 */
package ads;

import adbase.VideoOptions;

public final class NativeAdOptions {
    public final int adChoicesPlacement;
    public final boolean customControlsRequested;
    public final int imageOrientation;
    public final int mediaAspectRatio;
    public final int mediaLayout;
    public final boolean requestMultipleImages;
    public final boolean returnUrlsForImageAssets;
    public final boolean startMuted;
    public final VideoOptions videoOptions;

    /**
     * Values are read once here, so later changes to the builder's primitive fields do not reach
     * this object; videoOptions keeps the same reference the builder held.
     */
    public NativeAdOptions(NativeAdOptionsBuilder builder) {
        this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        this.imageOrientation = builder.imageOrientation;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.videoOptions = builder.videoOptions;
        this.startMuted = builder.startMuted;
        this.customControlsRequested = builder.customControlsRequested;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.mediaLayout = builder.mediaLayout;
    }
}
