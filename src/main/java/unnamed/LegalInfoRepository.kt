package unnamed

interface LegalInfoRepository {
    /**
     * Emits one CachedLegalInfo or an error, as a Single does.
     */
    fun loadLegalInfo(): Single<CachedLegalInfo>
}
