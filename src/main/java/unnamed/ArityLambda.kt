/*
 * Suspend-lambda base holding a fixed arity; toString renders lambda form only when no completion
 * continuation is attached.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class ArityLambda(
        override val arity: Int,
        completion: Continuation<Any?>?
) : ContinuationBase(completion), FunctionWithArity<Any?> {

    override fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
