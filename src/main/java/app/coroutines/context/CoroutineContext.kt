/*
 * Immutable contexts built as a chain: CombinedContext links one element to the rest, a
 * ContextElement is a one-element context, and the single EmptyContext ends the chain. Lookups and
 * removals walk the chain front to back. A removal that changes nothing hands back the same
 * object.
 */
package app.coroutines.context

import app.coroutines.keys.ContextKeys

/** A set of [ContextElement]s, at most one per key. */
interface CoroutineContext {
    fun get(key: Any): ContextElement?

    fun minusKey(key: Any): CoroutineContext

    /** Replaces any element under the same key; see [ContextFolds.combine]. */
    fun plus(element: ContextElement): CoroutineContext = ContextFolds.plusElement.combine(element, this)
}

/** A context of one element, stored under its [key]. */
interface ContextElement : CoroutineContext {
    val key: Any

    override fun get(key: Any): ContextElement? = if (this.key == key) this else null

    override fun minusKey(key: Any): CoroutineContext = if (this.key == key) EmptyContext.instance else this
}

/** The element under [ContextKeys.interceptorKey]. */
interface ContinuationInterceptor : ContextElement

class EmptyContext private constructor() : CoroutineContext {
    override fun get(key: Any): ContextElement? = null

    override fun minusKey(key: Any): CoroutineContext = this

    companion object {
        @JvmField
        val instance = EmptyContext()
    }
}

/** [element] in front of the rest of the context, [left]; lookups try [element] first. */
class CombinedContext(@JvmField val element: ContextElement, @JvmField val left: CoroutineContext) : CoroutineContext {
    override fun get(key: Any): ContextElement? = element.get(key) ?: left.get(key)

    /**
     * Returning left as soon as element matches relies on each key appearing at most once.
     * Example: removing B from CombinedContext(A, CombinedContext(B, C)) gets C back from the
     * inner call, so the result is CombinedContext(A, C). The === checks can detect an empty
     * result because EmptyContext's private constructor allows only one instance.
     */
    override fun minusKey(key: Any): CoroutineContext {
        if (element.get(key) != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext.instance -> element
            else -> CombinedContext(element, newLeft)
        }
    }
}
