package ru.fenroria.news.lib.comments.domain.entity

/** The pager of a user's own comments (the profile's comments tab): a CommentsPager. */
typealias UserCommentsLoader = CommentsPager

/** The comments logic the profile's comments tab is injected with: a CommentsController. */
typealias UserCommentsController = CommentsController
