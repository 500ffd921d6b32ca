package core;

/**
 * Base of the callbacks an ad load reports to.
 */
public abstract class AdLoadCallback {
}
