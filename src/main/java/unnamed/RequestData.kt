/*
 * Supplies optional headers and an optional string body.
 */
package unnamed

interface RequestData {
    fun getHeaders(): Map<String, String>?
    fun getBody(): String?
}
