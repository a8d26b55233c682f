/*
 * Remembers comment ids so offer returns true only the first time an id appears, until clear
 * forgets them all.
 */
package ru.fenroria.news.lib.comments.domain.entity

import unnamed.Collector

class SeenIdFilter : Collector<Comment2>{
    private val seenIds = HashSet<Long>()
    
    override fun offer(item: Comment2): Boolean {
        return seenIds.add(item.commentData.id)
    }
    
    override fun clear() {
        seenIds.clear()
    }
}
