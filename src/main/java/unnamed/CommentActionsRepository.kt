/*
 * Declares asynchronous checks for whether commenting or voting is allowed.
 */
package unnamed

import io.reactivex.Single

interface CommentActionsRepository {
    fun isCommentAllowed(shareInfo: ShareInfo): Single<Boolean>
    fun isVoteAllowed(messageDraft: MessageDraft): Single<Boolean>
}
