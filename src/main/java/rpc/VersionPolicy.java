/*
 * Single-method strategy, usable as a lambda, that returns a filled ResolveData for a context, a
 * string and a VersionResolver.
 */
package rpc;

import android.content.Context;

import app.transport.VersionResolver;

import selection.ResolveData;

/**
 * Picks between the versions a VersionResolver knows for a module.
 */
public interface VersionPolicy {
    ResolveData resolve(Context context, String str, VersionResolver versionResolver);
}
