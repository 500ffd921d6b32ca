/*
 * Static-only helper that passes boolean theme lookups to Material's MaterialAttributes; the
 * private constructor prevents instances.
 */
package theme;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /**
     * The theme's boolean for the attribute, or the default when it is unset or not a boolean.
     */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
