package ru.fenroria.news.lib.comments.domain.entity

import unnamed.TopComments

/** The row of the record's top comments above the comments list (CommentsTopBlockAdapter). */
data class TopCommentsBlockItem(val comments: TopComments)

/** The top comments row as CommentsPresenter names it. */
typealias AttachmentsItem = TopCommentsBlockItem
