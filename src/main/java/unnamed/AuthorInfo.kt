/*
 * Immutable author block with source text and two integer counts.
 */
package unnamed

class AuthorInfo(
        val author: String,
        val description: String,
        val source: String,
        val count: Int,
        val size: Int
) : Block
