/*
 * A fresh object used as a key matches only itself, never another key.
 */
package app.coroutines.keys

object ContextKeys {
    /** The key a continuation interceptor is stored under. */
    @JvmField
    val interceptorKey = Any()
}
