/*
 * Base for continuations whose work runs in invokeSuspend. Its completion may be null, and its
 * context is fixed at construction.
 */
package app.coroutines.internal

import app.coroutines.context.Continuation
import app.coroutines.context.CoroutineContext

/** A continuation whose step is [invokeSuspend]; [completion] waits for its result. */
abstract class ContinuationImpl(@JvmField val completion: Continuation<Any?>?, @JvmField val context: CoroutineContext) : Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?
}
