/*
 * ContinuationImpl that also serves as a two-argument function: arity is reported as 2, and
 * toString uses the lambda rendering only when completion is null.
 */
package app.coroutines.internal

import app.coroutines.context.Continuation

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ContinuationLambda(completion: Continuation<Any?>?) : ContinuationImpl(completion), FunctionBase<Any?> {

    override fun getArity(): Int {
        return 2
    }

    override fun toString(): String {
        return if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
    }
}
