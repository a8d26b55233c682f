/*
 * Scarlet service whose observeNewComment stream emits each received socket message decoded as
 * NewCommentData.
 */
package ru.fenroria.news.lib.core.websocket

import com.tinder.scarlet.ws.Receive
import io.reactivex.Flowable

interface CommentSocketService {

    @Receive
    fun observeNewComment(): Flowable<NewCommentData>

}
