/*
 * Holds the fields of a support request; photos default to an empty list.
 */
package unnamed

import java.util.Collections

class SupportRequest(
        var contact: String = "",
        val message: String = "",
        var photos: List<String> = Collections.emptyList(),
        var deviceInfo: String = "")
