package unnamed

interface ReadStatusRepository {
    /**
     * Both checks return ye0 wrapping Boolean, not a plain value.
     */
    fun hasAccess(shareInfo: ShareInfo): ye0<Boolean>
    fun isFavorite(draft: MessageDraft): ye0<Boolean>
}
