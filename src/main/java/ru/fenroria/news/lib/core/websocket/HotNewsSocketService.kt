/*
 * Scarlet service whose observeHotNews stream emits each received socket message decoded as
 * HotNewsData.
 */
package ru.fenroria.news.lib.core.websocket

import com.tinder.scarlet.ws.Receive
import io.reactivex.Flowable

interface HotNewsSocketService {

    @Receive
    fun observeHotNews(): Flowable<HotNewsData>

}
