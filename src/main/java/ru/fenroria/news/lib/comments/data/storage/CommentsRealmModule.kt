package ru.fenroria.news.lib.comments.data.storage

import io.realm.annotations.RealmModule
import ru.fenroria.news.lib.comments.data.storage.entities.CommentAnswerStoredObject
import ru.fenroria.news.lib.comments.data.storage.entities.CommentStoredObject
import ru.fenroria.news.lib.comments.data.storage.entities.CountAnswerStoredObject
import ru.fenroria.news.lib.comments.data.storage.entities.UserAnswersStoreObject

/**
 * The classes of the comments database (ngs.news.realm.comments.db), as its mediator lists them.
 */
@RealmModule(classes = [User::class, CommentAnswerStoredObject::class, CountAnswerStoredObject::class,
    UserAnswersStoreObject::class, CommentStoredObject::class, CommentPage::class, CommentBlock::class,
    Links::class, Comment::class, CommentSummary::class, ParentAnswer::class])
class CommentsRealmModule

/** The stored comment author, as CommentMapper names it. */
typealias StoredUser = User

/** A stored answer to one of the user's comments, with the comment it answers (CommentBlock holds them). */
typealias StoredAnswer = Comment

/** The id of an answer the user has seen. */
typealias SeenAnswer = ParentAnswer
