package unnamed

import io.reactivex.Single

interface CommentsRepository {
    /**
     * Implementations return the result for param as a Single of ResolvedLink.
     */
    fun fetchComments(param: String): Single<ResolvedLink>
}
