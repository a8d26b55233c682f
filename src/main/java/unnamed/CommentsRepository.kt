package unnamed

interface CommentsRepository {
    /**
     * Implementations return the result for param as a Single2 of ResolvedLink.
     */
    fun fetchComments(param: String): Single2<ResolvedLink>
}
