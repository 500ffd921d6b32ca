/*
 * VersionResolver whose getValue returns the stored value for any context and name. Its getVersion
 * returns 0 whatever the arguments. Neither method reads its context or name string.
 */
package app.transport;

import android.content.Context;

public final class FixedVersionResolver implements VersionResolver {
    public int value;

    /**
     * The second argument is ignored.
     */
    public FixedVersionResolver(int value, int i) {
        this.value = value;
    }

    @Override
    public final int getVersion(Context context, String str, boolean flag) {
        return 0;
    }

    @Override
    public final int getValue(Context context, String str) {
        return this.value;
    }

    public FixedVersionResolver(int i) {
        // Both paths leave value at 0.
        if (i != 2) {
            this.value = 0;
            return;
        }
    }
}
