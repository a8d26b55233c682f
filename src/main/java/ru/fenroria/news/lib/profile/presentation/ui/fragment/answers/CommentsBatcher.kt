package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import java.util.concurrent.TimeUnit
import unnamed.CommentsRepository
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The pipeline is built in the constructor, so addIds works right after creation; dispose belongs
 * with the owner's teardown.
 */
internal class CommentsBatcher(private val commentsFacade: CommentsRepository) {

    private val idsSubject: PublishSubject<Collection<Long>> = PublishSubject.l0()

    // Ids are handed to the facade two seconds after they were pushed; results and errors are ignored.
    private val subscription: Disposable = idsSubject
        .m(2L, TimeUnit.SECONDS)
        .B { ids -> commentsFacade.deleteComments(ids) }
        .g(
            {},
            {}
        )

        fun addIds(ids: Collection<Long>) {
        idsSubject.d(ids)
    }

    fun dispose() {
        subscription.f()
    }
}
