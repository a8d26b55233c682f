package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException

/**
 * Sends feedback and news through the support provider while the device is online; offline, the
 * Single fails with NoInternetConnectionException without reaching the provider.
 */
class FeedbackSubmitter(
    private val networkManager: NetworkManager,
    private val supportProvider: CommentActionsRepository
) : ReadStatusRepository {

    override fun sendFeedback(shareInfo: ShareInfo): Single<Boolean> =
        if (networkManager.isOnline) supportProvider.isCommentAllowed(shareInfo)
        else Single.error(NoInternetConnectionException())

    override fun sendNews(draft: MessageDraft): Single<Boolean> =
        if (networkManager.isOnline) supportProvider.isVoteAllowed(draft)
        else Single.error(NoInternetConnectionException())
}
