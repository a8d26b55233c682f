/*
 * Immutable holder that passes five string fields together as one object.
 */
package unnamed

class HitsParams(
    val recordId: String,
    val regionId: String,
    val xAppAuth: String,
    val searchDate: String,
    val limit: String
)
