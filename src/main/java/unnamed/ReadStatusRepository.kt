package unnamed

import io.reactivex.Single

interface ReadStatusRepository {
    /**
     * Both checks return Single wrapping Boolean, not a plain value.
     */
    fun hasAccess(shareInfo: ShareInfo): Single<Boolean>
    fun isFavorite(draft: MessageDraft): Single<Boolean>
}
