/*
 * Describes one ranked comment: author, text, links, date, child count and vote counters, all
 * nullable so that absent JSON fields end up null.
 */
package ru.fenroria.news.lib.comments.data.response

/**
 * Nothing in this class checks how votes, votesPlus, votesMinus and rating relate, so callers must
 * null-check each one.
 */
data class TopCommentObject(val childrenCount: Int?,
                            val date: String?,
                            val id: Long?,
                            val links: LinksObject?,
                            val rating: Int?,
                            val text: String?,
                            val user: UserObject?,
                            val votes: Int?,
                            val votesMinus: Int?,
                            val votesPlus: Int?)
