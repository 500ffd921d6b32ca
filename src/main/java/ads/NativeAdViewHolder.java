/*
 * Minimal holder that keeps a NativeAdView reference in one final field.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewHolder {
    public final NativeAdView adView;

    public NativeAdViewHolder(NativeAdView adView) {
        this.adView = adView;
    }
}
