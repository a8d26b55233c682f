package ru.fenroria.news.lib.comments.domain.entity

/** A node of an article's comment tree, as the comments storage names it. */
typealias CommentEntry = Comment2

/** The comments' sort order, as the interactors name it. */
typealias SortType = SortOrder

/** Sending failed because the signed-in user has no profile (nick) yet; the answer form offers to create one. */
class NoProfileException : Exception()
