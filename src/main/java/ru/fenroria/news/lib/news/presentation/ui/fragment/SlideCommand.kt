package ru.fenroria.news.lib.news.presentation.ui.fragment

/** What a story page asks of the stories pager that holds it. */
interface SlideCommand {
    fun closeStories()
}
