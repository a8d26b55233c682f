/*
 * Enumerates the five HTTP request methods the code can name.
 */
package unnamed

enum class HttpMethod {
    GET, POST, PUT, PATCH, DELETE
}
