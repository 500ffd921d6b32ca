/*
 * Ad request that only subclasses or same-package code can construct from a builder.
 */
package core;

/**
 * An ad request, made from its builder.
 */
public class AdRequest {
    protected AdRequest(Object builder) {
    }
}
