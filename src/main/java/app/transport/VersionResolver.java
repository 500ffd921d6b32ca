/*
 * Two lookups keyed by a context and a name string, each returning an int.
 */
package app.transport;

import android.content.Context;

/**
 * Tells the versions known for a module name.
 */
public interface VersionResolver {
    int getVersion(Context context, String str, boolean flag);

    int getValue(Context context, String str);
}
