/*
 * Abstract ad request base that passes null to the AdRequest constructor.
 */
package app.ads;

import core.AdRequest;

public abstract class AdBase extends AdRequest {
    protected AdBase() {
        super(null);
    }
}
