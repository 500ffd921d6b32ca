/*
 * Abstract subtype of core.AdLoadCallback, adding no members of its own.
 */
package app.ads;

public abstract class AdCallback extends core.AdLoadCallback {
}
