package unnamed

import androidx.fragment.app.Fragment
import ru.fenroria.news.lib.comments.presentation.fragment.AnswerCommentFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentRulesFragment

/**
 * Both ids are captured by the lambda and passed to newInstance unchanged.
 */
fun answerCommentSheet(
    commentId: Long,
    parentId: Long
): FragmentProvider =
    FragmentProvider.Factory.create { AnswerCommentFragment.newInstance(commentId, parentId)}

/**
 * Rules sheet takes no arguments.
 */
fun commentRulesSheet(): FragmentProvider =
    FragmentProvider.Factory.create { CommentRulesFragment.newInstance() }
