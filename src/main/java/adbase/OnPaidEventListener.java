package adbase;

/**
 * Listener that a native ad accepts for its paid events; it declares nothing of its own.
 */
public interface OnPaidEventListener {
}
