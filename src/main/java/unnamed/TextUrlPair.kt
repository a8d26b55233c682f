/*
 * Immutable holder of a text string and a url string.
 */
package unnamed

class TextUrlPair(val text: String, val url: String)
