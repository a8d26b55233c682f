/*
 * Resolved link that holds a plain URL.
 */
package unnamed

class UrlRequest(val url: String) : ResolvedLink()
