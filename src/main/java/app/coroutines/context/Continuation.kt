package app.coroutines.context

/** The rest of a computation, taking a value of type [T]. */
interface Continuation<in T>
