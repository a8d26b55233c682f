/*
 * A Block with an id and a header whose details are further Blocks, so cards can nest.
 */
package unnamed

data class CardItem(
        val id: Int,
        val header: String,
        val details: List<Block>
) : Block
