package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import java.util.concurrent.TimeUnit
import unnamed.CommentsRepository4
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The pipeline is built in the constructor, so addIds works right after creation; dispose belongs
 * with the owner's teardown.
 */
internal class CommentsBatcher(private val commentsFacade: CommentsRepository4) {

    private val idsSubject: PublishSubject<Collection<Long>> = PublishSubject.create()

    // Ids are handed to the facade two seconds after they were pushed; results and errors are ignored.
    private val subscription: Disposable = idsSubject
        .delay(2L, TimeUnit.SECONDS)
        .flatMapCompletable { ids -> commentsFacade.deleteComments(ids).onErrorComplete() }
        .subscribe(
            {},
            {}
        )

        fun addIds(ids: Collection<Long>) {
        idsSubject.onNext(ids)
    }

    fun dispose() {
        subscription.dispose()
    }
}
