/*
 * Callbacks a news screen offers: loading, refresh, showing news or stories, back checks and
 * closing.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import unnamed.FeedItem
import unnamed.FeedItemData
import unnamed.RubricItem

interface NewsScreenActions {
    fun showLoading2()
    fun refreshContent()
    fun showNews(itemData: RubricItem)
    fun showStory(story: FeedItem)
    fun canGoBack(): Boolean
    fun isActive(): Boolean
    fun close()
}
