package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen

/** What a story page asks of the viewer that hosts it: paging, closing, and reporting views and reactions. */
interface PageViewOperator {
    fun backPageView()
    fun nextPageView()
    fun closeStories()
    fun sendView(id: Long?, position: Int)
    fun sentReaction(id: Long, status: String)
    fun openNews(url: String)
}
