/*
 * Builds two FragmentProviders, one for answering a comment and one for the comment rules. Each
 * wraps a Mapper whose map ignores the FragmentFactory it is given and creates the fragment
 * directly. The answer provider captures commentId and parentId.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ru.fenroria.news.lib.comments.presentation.fragment.AnswerCommentFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentRulesFragment

fun answerCommentSheet(
    commentId: Long,
    parentId: Long
): FragmentProvider =
    FragmentProvider.create(fragmentCreator = object : Mapper<FragmentFactory, Fragment> { override fun map(input: FragmentFactory): Fragment = AnswerCommentFragment.newInstance(commentId, parentId)})

fun commentRulesSheet(): FragmentProvider =
    FragmentProvider.create(fragmentCreator = object : Mapper<FragmentFactory, Fragment> { override fun map(input: FragmentFactory): Fragment = CommentRulesFragment.newInstance() })
