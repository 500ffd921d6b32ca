/*
 * Abstract contract for a native ad: subclasses supply headline and body text and response info,
 * and accept a paid-event listener.
 */
package ads;

import adbase.OnPaidEventListener;

import adbase.ResponseInfo;

import androidx.annotation.Nullable;

public abstract class NativeAd {

    public abstract String getBody();

    public abstract String getHeadline();

    public abstract ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener onPaidEventListener);

    public abstract Object zza();
}
