/*
 * Declares a source that fetches comments by numeric id and string id as a Single.
 */
package unnamed

import io.reactivex.Single

interface CommentSource {
    fun fetchComments(id: Int, idIn: String): Single<ServerConfig>
}
