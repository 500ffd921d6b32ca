/*
 * Gathers thin static wrappers over platform calls. They build a video-codec performance point,
 * save a ViewPager2's styled attributes, turn on TLS session tickets for a socket, bind a service
 * with an executor, and set an audio capture policy. Each method passes its arguments straight
 * through and holds no state.
 */
package androidx.transition;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.MediaCodecInfo;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class a_2 {
    public static void i() {
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint c() {
        // Fixed point of 1280 by 720 at 60 frames per second, built through d.
        return d(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint d(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void o(ViewPager2 viewPager, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray) {
        // The two trailing zeros are the default style attribute and default style resource.
        viewPager.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, 0);
    }

    public static void r(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static boolean t(int flags, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        // Flags come first here, but the platform call takes intent, flags, executor, then
        // connection; the boolean from bindService is returned unchanged.
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    public static void j(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
