/*
 * Supplies the step functions used when folding over context elements, with one shared instance
 * per step in the companion. Each instance switches on kind inside invoke and casts the
 * accumulator and element to the types that step expects, so an instance must only be given
 * accumulators of that type. Kind 1 merges an element into a context through combine and keeps any
 * interceptor outermost; the thread-local steps count, find or apply thread-local elements, and
 * the last one fills a ThreadState in fold order.
 */
package app.coroutines.context

import app.coroutines.core.ThreadLocalElement
import app.coroutines.keys.ContextKeys
import app.coroutines.threads.ThreadContextUpdater
import app.coroutines.threads.ThreadState

import kotlin.jvm.internal.Lambda

/** Fold steps over context elements; [kind] selects which step an instance performs. */
class ContextFolds(@JvmField val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Only kind 1 rebuilds the context by hand; any other kind falls through to acc.plus(element),
     * which is the path the plusContext instance (kind 2) ends up taking.
     */
    fun combine(element: ContextElement, acc: CoroutineContext): CoroutineContext {
        var result: CoroutineContext = element
        when (kind) {
            1 -> {
                // Removing the element's own key first means an element whose key is already
                // present replaces the old one instead of being added twice; if nothing else
                // remains, the element alone is the result.
                val remaining = acc.minusKey(element.key)
                val empty = EmptyContext.instance
                if (remaining !== empty) {
                    val key = ContextKeys.interceptorKey
                    val interceptor = remaining.get(key) as ContinuationInterceptor?
                    if (interceptor == null) {
                        result = CombinedContext(element, remaining)
                    } else {
                        // keep the interceptor outermost so it is found quickly
                        val rest = remaining.minusKey(key)
                        result = if (rest === empty) CombinedContext(interceptor, element) else CombinedContext(interceptor, CombinedContext(element, rest))
                    }
                }
                return result
            }
            else -> return acc.plus(element)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // joins the elements into a comma-separated string
                val acc = p1 as String
                val element = p2 as ContextElement
                return if (acc.length == 0) element.toString() else acc + ", " + element
            }
            1 -> {
                val acc = p1 as CoroutineContext
                return combine(p2 as ContextElement, acc)
            }
            2 -> {
                val acc = p1 as CoroutineContext
                return combine(p2 as ContextElement, acc)
            }
            3 -> {
                // Ignores the element and passes the accumulator through unchanged.
                return p1 as Boolean
            }
            4 -> {
                // Adds one for every element whatever its type, so a fold that starts from 0
                // yields the element count.
                return (p1 as Number).toInt() + 1
            }
            5 -> {
                // counts thread-local elements; a zero count yields the element itself
                val element = p2 as ContextElement
                var result = p1
                if (element is ThreadLocalElement<*>) {
                    val count = p1 as? Int
                    val value = count ?: 1
                    // A non-Int accumulator is treated as 1, so the first thread-local element
                    // turns it into 2.
                    result = if (value == 0) element else value + 1
                }
                return result
            }
            6 -> {
                // finds the first thread-local element
                val found = p1 as ThreadLocalElement<*>?
                val element = p2 as ContextElement
                if (found != null) {
                    return found
                }
                if (element is ThreadLocalElement<*>) {
                    return element
                }
                return null
            }
            else -> {
                // updates each thread-local element and records its old value in the state
                val threadState = p1 as ThreadState
                val element = p2 as ContextElement
                if (element is ThreadLocalElement<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val threadContextUpdater = element as ThreadContextUpdater<Any?>
                    // The old value and its updater are written at the same index before it
                    // advances, so values[i] and elements[i] stay paired; both arrays need room
                    // for every thread-local element folded.
                    val oldValue = threadContextUpdater.updateThreadContext(threadState.context)
                    val index = threadState.index
                    threadState.values[index] = oldValue
                    threadState.index = index + 1
                    threadState.elements[index] = threadContextUpdater
                }
                return threadState
            }
        }
    }

    companion object {
        @JvmField
        val joinToString = ContextFolds(0)

        @JvmField
        val plusElement = ContextFolds(1)

        @JvmField
        val plusContext = ContextFolds(2)

        @JvmField
        val keepFlag = ContextFolds(3)

        @JvmField
        val countElements = ContextFolds(4)

        @JvmField
        val countThreadElements = ContextFolds(5)

        @JvmField
        val findThreadElement = ContextFolds(6)

        @JvmField
        val updateThreadState = ContextFolds(7)
    }
}
