package interstitial;

/**
 * Base of the full-screen ads that AdLoader loads.
 */
public abstract class InterstitialAd {
}
