/*
 * Value type for one currency quote; currencyCode returns code unchanged.
 */
package unnamed

data class Currency(
    val code: String,
    val name: String,
    val count: Int,
    val cost: Double,
    val relativeDelta: Double,
    val absoluteDelta: Double
) {
    val currencyCode: String
        get() = code
}
