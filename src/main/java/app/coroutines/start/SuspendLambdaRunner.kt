/*
 * Continuation that starts a stored two-argument suspend block, passing the receiver and itself as
 * the continuation, and on the next resume returns the resumed value.
 */
package app.coroutines.start

import app.coroutines.context.Continuation
import app.coroutines.context.CoroutineContext
import app.coroutines.internal.ContinuationImpl

import app.transport.throwOnFailure

class SuspendLambdaRunner(completion: Continuation<Any?>, context: CoroutineContext, @JvmField val block: Function2<Any?, Continuation<Any?>, Any?>, @JvmField val receiver: Any?) : ContinuationImpl(completion, context) {

    /**
     * 0 before the block runs, 1 after it is invoked, 2 once resumed; any further call in state 2
     * throws.
     */
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed".toString())
            }
            label = 2
            throwOnFailure(value)
            return value
        } else {
            label = 1
            throwOnFailure(value)
            value = block.invoke(receiver, this)
            return value
        }
    }
}
