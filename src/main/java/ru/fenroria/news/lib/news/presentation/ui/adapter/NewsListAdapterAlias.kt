package ru.fenroria.news.lib.news.presentation.ui.adapter

/** The news list adapter under the name the list screens use. */
typealias NewsListAdapter = NewsListAdapter2
