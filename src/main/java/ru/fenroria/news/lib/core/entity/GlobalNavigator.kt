package ru.fenroria.news.lib.core.entity

/** The host activity's navigation commands, as the comment form names them (stop() opens the profile tab). */
typealias GlobalNavigator = PlaybackControls
