/*
 * An immutable Block holding a quote's author and its text.
 */
package unnamed

data class QuoteItem(val author: String, val text: String) : Block
