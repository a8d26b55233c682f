/*
 * Holds one page of comments; count defaults to the list's size, but a caller may pass another
 * value.
 */
package unnamed

import ru.fenroria.news.lib.comments.domain.entity.Comment2

class CommentsPage(val comments: List<Comment2>, val count: Int = comments.size)
