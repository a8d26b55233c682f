/*
 * Each constant picks one list from TopCommentsData by overriding filter. For example, POSITIVE
 * returns topComments.positive. Each constant carries its own integer code, from 101 to 104.
 */
package unnamed

enum class TopCommentsSort(private val code: Int) {
    POPULAR(101) {
        override fun filter(topComments: TopCommentsData): List<TopCommentItem> {
            // When the list is non-empty, the list itself is returned, so callers share it; an
            // empty list is replaced by emptyList().
            return if (topComments.popular.isNotEmpty()) topComments.popular else emptyList()
        }
    },
    POSITIVE(102) {
        override fun filter(topComments: TopCommentsData): List<TopCommentItem> {
            return if (topComments.positive.isNotEmpty()) topComments.positive else emptyList()
        }
    },
    NEGATIVE(103) {
        override fun filter(topComments: TopCommentsData): List<TopCommentItem> {
            return if (topComments.negative.isNotEmpty()) topComments.negative else emptyList()
        }
    },
    VOTES(104) {
        override fun filter(topComments: TopCommentsData): List<TopCommentItem> {
            return if (topComments.votes.isNotEmpty()) topComments.votes else emptyList()
        }
    };

    abstract fun filter(topComments: TopCommentsData): List<TopCommentItem>
}
