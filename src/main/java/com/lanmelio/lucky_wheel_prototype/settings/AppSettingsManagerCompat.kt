/*
 * Subclass whose Java-static create returns the shared AppSettingsManager singleton instead of
 * constructing this class.
 */
package com.lanmelio.lucky_wheel_prototype.settings

import android.content.Context

class AppSettingsManagerCompat(context: Context) : AppSettingsManager(context) {
    companion object {
        @JvmStatic
        fun create(context: Context): AppSettingsManager {
            return AppSettingsManager.getInstance(context)
        }
    }
}
