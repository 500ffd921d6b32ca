/*
 * Single-method callback through which a NativeAd is handed to its implementer.
 */
package ads;

public interface NativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
}
