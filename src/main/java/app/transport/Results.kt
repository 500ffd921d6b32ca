/*
 * Lets a stored Result rethrow its failure; null and any other value pass.
 */
package app.transport

/** Throws the exception of a failed [Result]; any other value passes. */
fun throwOnFailure(value: Any?) {
    if (value is Result<*>) value.exceptionOrNull()?.let { throw it }
}
