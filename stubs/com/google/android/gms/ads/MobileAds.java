/* Stand-in for Google AdMob (play-services-ads is not served): no ad is ever served, so every load fails. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public class MobileAds {
    /** Reports completion with no mediation adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status map is always empty here, unlike AdMob's.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(Collections::emptyMap));
    }
}
