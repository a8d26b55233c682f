/*
 * Converts comment trees and top-comment records into flat CommentItem display models. Comment2
 * nodes carry a recursive count of all their descendants. TopCommentItem records take their child
 * count as given and are fixed at level zero, unshaded and not in top.
 */
package ru.fenroria.news.lib.comments.domain.entity

import unnamed.TopCommentItem

/**
 * Counts each node as one plus all of its descendants; roots A and B, where A has reply C and C
 * has reply D, give 1+(1+1)+1 = 4.
 */
fun countAll(list: List<Comment2>): Int {
  if (list.isEmpty()) {
    return 0
  }
  var count = 0
  for (c in list) {
    count += 1
    count += countAll(c.childList)
  }
  return count
}

/**
 * Only the given elements are mapped; replies are not flattened into the result and show up only
 * through childrenSize.
 */
fun List<Comment2>.toCommentItems(): List<CommentItem> =
        mapTo (ArrayList(), Comment2::toCommentItem)

fun List<TopCommentItem>.toCommentItemsFromUa(): List<CommentItem> =
        mapTo (ArrayList(), TopCommentItem::toCommentItemFromUa)

fun TopCommentItem.toCommentItemFromUa(): CommentItem {
    return CommentItem(
        date = this.date,
        id = this.id,
        isInTop = false,
        text = this.text,
        user = UserItem(
            this.user.avatar,
            this.user.email,
            this.user.id,
            this.user.link,
            this.user.nick,
            this.user.sex,
            this.user.trusted
        ),
        childrenSize = this.childrenCount,
        votesMinus = this.votesMinus,
        votesPlus = this.votesPlus,
        level = 0,
        isDarkBackground = false
    )
}

fun Comment2.toCommentItem(): CommentItem {
  val commentData = this.commentData
  // isDarkBackground is true for an odd parentPosition; a negative odd value gives false, since
  // Kotlin's remainder keeps the sign.
  return CommentItem(
          date = commentData.date,
          id = commentData.id,
          isInTop = commentData.isInTop,
          text = commentData.text,
          user = UserItem(
              commentData.user.avatar,
              commentData.user.email,
              commentData.user.id,
              commentData.user.link,
              commentData.user.nick,
              commentData.user.sex,
              commentData.user.trusted
          ),
          childrenSize = countAll(childList),
          votesMinus = commentData.votesMinus,
          votesPlus = commentData.votesPlus,
          level = level,
          isDarkBackground = commentData.parentPosition % 2 == 1,
          parentComment = parentComment
  )
}
