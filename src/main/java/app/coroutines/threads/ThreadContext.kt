/*
 * Types for swapping thread-local values while a coroutine runs: each updater returns the old
 * value, and ThreadState keeps that value by index next to its updater.
 */
package app.coroutines.threads

import app.coroutines.context.CoroutineContext

interface ThreadContextUpdater<T> {
    /** Sets this updater's thread state for [context] and returns the old state. */
    fun updateThreadContext(context: CoroutineContext): T
}

/** The old values of a context's [size] thread-local elements, with their updaters, by index. */
class ThreadState(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField
    var index = 0

    @JvmField
    val values = arrayOfNulls<Any?>(size)

    @JvmField
    val elements = arrayOfNulls<ThreadContextUpdater<Any?>>(size)
}
