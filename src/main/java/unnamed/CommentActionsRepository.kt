package unnamed

interface CommentActionsRepository {
    fun isCommentAllowed(shareInfo: ShareInfo): ye0<Boolean>
    fun isVoteAllowed(messageDraft: MessageDraft): ye0<Boolean>
}
