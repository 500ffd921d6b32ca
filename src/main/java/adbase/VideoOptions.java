package adbase;

/**
 * Video settings carried by NativeAdOptions.
 */
public class VideoOptions {
}
