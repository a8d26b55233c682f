/*
 * Holds what is shared: text content, a phone, an email and a list of attachment strings.
 */
package unnamed

class ShareInfo(
    val content: String,
    val phone: String,
    val email: String,
    val attaches: List<String>
)
