/*
 * Holds one comment's data from a response; every field is nullable.
 */
package ru.fenroria.news.lib.comments.data.response

data class CommentDataResponseObject(
        val date: String?,
        val id: Long?,
        val inTop: Boolean?,
        val links: LinksObject?,
        val parentId: Long?,
        val text: String?,
        val user: UserObject?,
        val votesMinus: Int?,
        val votesPlus: Int?
) {

    /**
     * True when text is null or has length zero; text of only spaces counts as non-empty.
     */
    fun isEmpty(): Boolean {
        return text == null || text.isEmpty()
    }
}
