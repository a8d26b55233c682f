package unnamed

import ru.fenroria.news.lib.comments.domain.entity.Comment

/**
 * count is stored apart from comments, so it need not equal comments.size.
 */
class CommentsPage(val comments: List<Comment>, val count: Int)
