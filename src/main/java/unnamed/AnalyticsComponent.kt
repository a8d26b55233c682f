package unnamed

import ru.fenroria.news.lib.comments.domain.entity.CommentsController
import ru.fenroria.news.lib.comments.domain.entity.CommentsPager
import ru.fenroria.news.lib.comments.presentation.fragment.AnswerCommentFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentRulesFragment
import ru.fenroria.news.lib.core.Timer

/**
 * The comments component (NuevoApp.analyticsComponent): it injects the answer form and the comment
 * rules, and gives the other components the comments controller and pager, the comments facade
 * (CoreComponent) and the comments database housekeeping.
 */
interface AnalyticsComponent : CoreComponent {
    val commentsRepository: CommentsRepository4
    val commentsController: CommentsController
    val commentsPager: CommentsPager
    val imageCleaner: Timer

    fun inject(fragment: AnswerCommentFragment)
    fun inject(fragment: CommentRulesFragment)

    interface Factory {
        fun create(dependencies: CommentsDependencies): AnalyticsComponent
    }

    companion object {
        val factory: Factory = DaggerAnalyticsComponent.factory()
    }
}

/** The comments facade of the component CoreApp gives as coreComponent (the comments component). */
val CoreComponent.commentsRepository: CommentsRepository4
    get() = (this as AnalyticsComponent).commentsRepository
