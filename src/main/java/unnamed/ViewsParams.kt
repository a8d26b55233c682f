/*
 * Immutable limit, timestamp, views type and session values.
 */
package unnamed

internal class ViewsParams(
    val limit: Int,
    val timestamp: Long,
    val viewsType: String,
    val xAppSession: String
)
