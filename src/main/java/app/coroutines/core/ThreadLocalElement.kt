package app.coroutines.core

import app.coroutines.context.ContextElement
import app.coroutines.threads.ThreadContextUpdater

/** A context element that sets a thread-local value while its coroutine runs. */
interface ThreadLocalElement<T> : ContextElement, ThreadContextUpdater<T>
