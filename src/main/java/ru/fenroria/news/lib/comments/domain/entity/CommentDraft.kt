package ru.fenroria.news.lib.comments.domain.entity

import unnamed.Profile

class CommentDraft(
        val author: Profile?,
        val comment: Comment2?,
        var anonymousName: String,
        var isAnonymous: Boolean,
        var answerText: String, val rating: Long, val timeStamp: Long) {

  /** The author as the answer form's presenter names it. */
  val user: Profile? get() = author

  /** The record answered under: rating is the draft's record id and timeStamp the comment answered. */
  val recordId: Long get() = rating

  val parentId: Long get() = timeStamp

  companion object {

    /**
     * Blank draft with no author, not anonymous, empty text, and zero rating and timestamp.
     */
    fun create(comment: Comment2? = null): CommentDraft {
      return CommentDraft(author = null, comment = comment, anonymousName = "Гость", isAnonymous = false, answerText = "", rating = 0, timeStamp = 0)
    }
  }

}
