package ru.fenroria.news.lib.comments.domain.entity

import unnamed.Router

/** The router the comment screens navigate with (the profile tab's, for the answers list). */
typealias CommentsRouter = Router
