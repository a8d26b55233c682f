/*
 * Request parameter location; parse matches "path" and "header" exactly and maps anything else to
 * QUERY.
 */
package unnamed

enum class ParamLocation {
    PATH,
    QUERY,
    HEADER;

    companion object {
        fun parse(position: String): ParamLocation {
            return when (position) {
                "path" -> PATH
                "header" -> HEADER
                else -> QUERY
            }
        }
    }
}
