package ru.fenroria.news.lib.news.presentation.ui.adapter

/** The scroll-position store of the nested rows under the name FeedAdapter uses. */
typealias ItemSpacing = ScrollPositionStore
