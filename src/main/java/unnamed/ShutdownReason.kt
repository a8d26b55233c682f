/*
 * Pairs a numeric close code with a text reason; NORMAL holds 1000 and "Normal closure".
 */
package unnamed

data class ShutdownReason(val code: Int, val reason: String) {

    companion object {
        private const val CODE_NORMAL_CLOSURE = 1000
        private const val REASON_NORMAL_CLOSURE = "Normal closure"
        @JvmField
        val NORMAL = ShutdownReason(CODE_NORMAL_CLOSURE, REASON_NORMAL_CLOSURE)
    }
}
