/*
 * Converts nullable response objects into the domain comment types, replacing each missing field
 * with an empty string, zero or false. The branch path first collects the ids of all top comments
 * into a set. It then parses each branch recursively, so every comment's in-top flag comes from a
 * set lookup, and nested replies carry their depth level and the index of their root branch. The
 * flat path builds one childless, level-zero comment per entry and takes in-top straight from the
 * response field. Both container builders return an empty container when the comment list is null
 * or empty.
 */
package ru.fenroria.news.lib.comments.data.response

import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.CommentData
import ru.fenroria.news.lib.comments.domain.entity.User
import unnamed.CommentsContainer
import unnamed.TopComments
import unnamed.TopCommentItem

internal fun CommentsResponseObject.parseToCommentsContainer(): CommentsContainer {
    // Top comments and the count are parsed only when at least one branch exists; otherwise both
    // are dropped.
    return if (!this.comments?.data?.commentBranches.isNullOrEmpty()) {
        val topComments = top_comments?.data?.parse()
        // Holds the id of every top-comment item, across all categories, so branch parsing can
        // mark in-top by lookup.
        val topCommentsSet = HashSet<Long>()
        topComments?.topComments()?.forEach {
            topCommentsSet.add(it.id)
        }
        val data = ArrayList<Comment2>()
        this.comments?.data?.commentBranches?.forEachIndexed { index, commentResponse ->
            val e = commentResponse.parse(0, index, topCommentsSet)
            if (e != null) data.add(e)
        }
        // A missing comments count becomes 0.
        CommentsContainer(
            data,
            topComments,
            comments?.data?.meta?.commentsCount ?: 0
        )
    } else {
        CommentsContainer(emptyList())
    }
}

internal fun TopCommentsDataObject?.parse(): TopComments? {
    return if (this != null) {
        // A null or empty category becomes an empty list rather than null.
        return TopComments(
                if (negative.isNullOrEmpty()) emptyList() else negative.parse(),
                if (popular.isNullOrEmpty()) emptyList() else popular.parse(),
                if (positive.isNullOrEmpty()) emptyList() else positive.parse(),
                if (votes.isNullOrEmpty()) emptyList() else votes.parse()
        )
    } else {
        null
    }
}

private fun List<TopCommentObject>.parse(): List<TopCommentItem> {
    val result = ArrayList<TopCommentItem>()
    this.forEach {
        val topComment =
            TopCommentItem(
                childrenCount = it.childrenCount ?: 0,
                date = it.date ?: "",
                id = it.id ?: 0,
                rating = it.rating ?: 0,
                text = it.text ?: "",
                user = it.user.parse(),
                votes = it.votes ?: 0,
                votesMinus = it.votesMinus ?: 0,
                votesPlus = it.votesPlus ?: 0
            )
        result.add(topComment)
    }
    return result
}

internal fun CommentObject.parse(level: Int,
                                index: Int,
                                topCommentsSet: HashSet<Long>
): Comment2? {
    val data = data
    // A null or empty data object yields null, which drops this comment and its whole reply
    // subtree from the caller's list.
    return if (data == null || data.isEmpty()) null
    else {
        val subItems = ArrayList<Comment2>()
        if (!children.isNullOrEmpty()) {
            children.forEach {
                // Replies keep the root branch index and go one level deeper, e.g. a reply to a
                // reply under branch 2 gets level 2 and index 2.
                val m1 = it.parse(level + 1, index, topCommentsSet)
                if (m1 != null) subItems.add(m1)
            }
        }
        // In-top is true only when this id was collected from the top comments.
        return Comment2(
                subItems, CommentData(
                data.date ?: "",
                data.id ?: 0,
                topCommentsSet.contains(data.id),
                data.parentId ?: 0,
                index,
                data.text ?: "",
                data.user.parse(),
                data.votesMinus ?: 0,
                data.votesPlus ?: 0
        ), level
        )
    }
}

fun NewCommentsResponseObject.parseToCommentsContainer(): CommentsContainer {
    return if (!this.comments?.data?.data.isNullOrEmpty()) {
        val data = ArrayList<Comment2>()
        this.comments?.data?.data?.forEach { commentResponse ->
            val e = commentResponse.parse()
            if (e != null) data.add(e)
        }
        CommentsContainer(
            data,
            null,
            1
        )
    } else {
        CommentsContainer(emptyList())
    }
}

/**
 * Index and level are fixed at 0 and children are empty.
 */
internal fun CommentDataResponseObject.parse(): Comment2 {
    return Comment2(
        emptyList(), CommentData(
            this.date ?: "",
            this.id ?: 0,
            this.inTop ?: false,
            this.parentId ?: 0,
            0,
            this.text ?: "",
            this.user.parse(),
            this.votesMinus ?: 0,
            this.votesPlus ?: 0
        ), 0
    )
}

/**
 * A null user becomes a user with empty strings, id 0 and trusted false.
 */
internal fun UserObject?.parse(): User {
    return if (this == null) {
        User(
            "",
            "",
            0,
            "",
            "",
            "",
            false
        )
    } else {
        User(
            this.avatar ?: "",
            this.email ?: "",
            this.id ?: 0,
            this.link ?: "",
            this.nick ?: "",
            this.sex ?: "",
            this.trusted ?: false
        )
    }

}
