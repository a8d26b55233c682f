package ru.fenroria.news.lib.core.websocket

import unnamed.ReceiveMessage
import io.reactivex.Single

/**
 * Receives pushed messages from the new-comments socket, each decoded as one NewCommentData.
 */
interface CommentSocketService {

    @ReceiveMessage
    fun observeNewComment(): Single<NewCommentData>

}
