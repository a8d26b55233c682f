/*
 * Holds one comment answer, with every field nullable and defaulting to null. id, text, the vote
 * counts, parentAnswersObject and recordId are mutable, so they can be filled in after
 * construction.
 */
package ru.fenroria.news.lib.comments.data.response

import ru.fenroria.news.lib.comments.domain.entity.User

data class AnswersObject(
        var id: Long? = null,
        val date: String? = null,
        val directParentId: Long? = null,
        val inTop: Boolean? = null,
        val links: LinksObject? = null,
        val parentId: Long? = null,
        val parentPosition: Int? = null,
        var text: String? = null,
        val user: User? = null,
        var votesMinus: Int? = null,
        var votesPlus: Int? = null,
        var parentAnswersObject: AnswersObject? = null,
        var recordId: Long? = null
)
