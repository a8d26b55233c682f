package unnamed

import io.reactivex.Single

interface ReadStatusRepository {
    /**
     * Both checks return Single wrapping Boolean, not a plain value.
     */
    fun sendFeedback(shareInfo: ShareInfo): Single<Boolean>
    fun sendNews(draft: MessageDraft): Single<Boolean>
}
