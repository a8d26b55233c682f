/*
 * A single-method response hook with two shared instances. `NO_OP` returns null for every
 * response, and `DEFAULT` is a `DefaultResponseInterceptor`.
 */
package unnamed

fun interface ResponseInterceptor {
    fun intercept(chain: InterceptChain?, response: Response): InterceptResult?

    companion object {
        @JvmField
        val NO_OP: ResponseInterceptor = NoOpInterceptor()

        @JvmField
        val DEFAULT: ResponseInterceptor = DefaultResponseInterceptor()

        private class NoOpInterceptor : ResponseInterceptor {
            override fun intercept(chain: InterceptChain?, response: Response): InterceptResult? = null
        }
    }
}
