package app.coroutines.context

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Stores each folded element into the next slot of [contexts]. */
class ContextSlotCollector(@JvmField val contexts: Array<CoroutineContext?>, @JvmField val index: Ref.IntRef) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val element = p2 as ContextElement
        // Post-increment fills slots 0, 1, 2 in fold order; the array must hold every element or
        // the write goes out of bounds.
        val slot = index.element++
        contexts[slot] = element
        return Unit
    }
}
