package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AdLoader extends interstitial.InterstitialAd {
    /**
     * Throws for a null context, ad unit id or request, each with its own message; a valid call
     * returns, the loading itself being the ad service's, which this build does not have.
     */
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdBase adRequest, @NonNull AdCallback adLoadCallback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        if (adRequest == null) {
            throw new NullPointerException("AdManagerAdRequest cannot be null.");
        }
    }

}
