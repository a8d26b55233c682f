package ru.fenroria.news.lib.core.websocket

import unnamed.ReceiveMessage
import io.reactivex.Single

interface HotNewsSocketService {

    /**
     * Receives pushed hot-news messages, each decoded as one HotNewsData.
     */
    @ReceiveMessage
    fun observeHotNews(): Single<HotNewsData>

}
