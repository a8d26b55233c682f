/*
 * Renders CommentItem rows in an adapter-delegate list that may hold other item types, binding
 * each comment's author, date, HTML body, optional quoted parent, replies button, vote counts,
 * background and indentation. User actions go to the CommentsView passed in, and vote changes come
 * back through the ListenerRegistry, keyed by comment id. Bind registers a listener, and clear
 * removes the one for the last bound id. The holder applies font scaling, from the
 * CurrencyChartView it is given, only to the comment body text.
 */
package unnamed

import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.fenroria.news.lib.comments.domain.entity.CommentItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CommentListAdapter(
    private val onCommentItemClickListener: CommentsView,
    private val listController: ListenerRegistry,
    private val fontController: CurrencyChartView) : AdapterDelegate<List<Any>>() {

    /**
     * Matches a position only by its runtime type, which is what lets onBindViewHolder cast the
     * item to CommentItem.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is CommentItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>) {
        // Payloads are ignored, so every bind fully rebinds the row.
        val h = holder as CommentViewHolder
        val item = items[position] as CommentItem
        h.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CommentViewHolder(parent.inflate(R.layout.view_comment), fontController)


    private inner class CommentViewHolder(v: View, fontController: CurrencyChartView)
        : FontAwareViewHolder(v, fontController), Recyclable, Clearable {

        private val groupCommentParent: Group = itemView.findViewById(R.id.groupCommentParent)
        private val nickParentText: TextView = itemView.findViewById(R.id.nickTextParent)
        private val dateParentText: TextView = itemView.findViewById(R.id.dateParent)
        private val commentParentText: TextView = itemView.findViewById(R.id.commentTextParent)

        private val avatar: ImageView = itemView.findViewById(R.id.avatar)
        private val nickText: TextView = itemView.findViewById(R.id.nickText)
        private val dateText: TextView = itemView.findViewById(R.id.date)
        private val commentText: TextView = itemView.findViewById(R.id.commentText)

        private val answerButton: Button = itemView.findViewById(R.id.answerButton)
        private val childrenButton: Button = itemView.findViewById(R.id.childrenCommentButton)
        private val positiveVoteButton: Button = itemView.findViewById(R.id.positiveVoteButton)
        private val negativeVoteButton: Button = itemView.findViewById(R.id.negativeVoteButton)
        private val topIcon: ImageView = itemView.findViewById(R.id.topIcon)

        // This size is read once from the inflated layout, so repeated applyFontRatio calls scale
        // from the original size instead of compounding.
        private val defaultTextSize = commentText.textSize
        private val textColor = ContextCompat.getColor(itemView.context, R.color.text_color)
        private val accentColor = ContextCompat.getColor(itemView.context, R.color.colorAccent)
        private val middleBackgroundColor = ContextCompat.getColor(itemView.context, R.color.background_middle_light)
        private val lightBackgroundColor = ContextCompat.getColor(itemView.context, R.color.background_light)

        // Holds the last bound comment id so clear can unregister its vote listener; it stays 0
        // until the first bind.
        private var commentId: Long = 0

        override fun recycle() {
            ImageUtils.clearImages(avatar)
        }

        override fun clear() {
            listController.removeListener(commentId)
        }

        // For example, a 42px default and a ratio of 1.25 give 52.5, which rounds to 53px.
        override fun applyFontRatio(ratio: Float) {
            commentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (defaultTextSize * ratio).roundToInt().toFloat())
        }

        fun bind(commentItem: CommentItem) {
            subscribeToFontRatio()
            commentId = commentItem.id
            // A null sex is passed on as an empty string.
            GenderDrawables.loadAvatar(commentItem.user.avatar, commentItem.user.sex.orEmpty(), avatar)
            nickText.text = commentItem.user.nick
            // A null trusted flag is treated as false.
            GenderDrawables.applyGender(commentItem.user.trusted ?: false, nickText)
            // Guests get the plain text colour and no click handler. The handler is cleared
            // explicitly because a recycled holder may still carry one from a non-guest comment.
            if (commentItem.user.isGuest) {
                nickText.setTextColor(textColor)
                nickText.setOnClickListener(null)
            } else {
                nickText.setTextColor(accentColor)
                // Tapping a registered user's nick passes the user id, not the comment id, to
                // deleteComment.
                nickText.setOnClickListener {
                    onCommentItemClickListener.deleteComment(commentItem.user.id) }
            }
            dateText.text = DateImageUtils.formatTime(commentItem.date, DateImageUtils.timeFormat(), true)
            HtmlTextUtils.setHtmlText(commentText, commentItem.text, null)
            bindAuthor(commentItem)
            bindChildrenButton(commentItem)
            // The starting counts come straight from the item; the vote listener below recomputes
            // from these same base values.
            updateVotes(commentItem.id, commentItem.votesPlus, commentItem.votesMinus)
            bindLevelStyle(commentItem)
            // Every rebind replaces the click listeners, so they always act on the currently bound
            // comment.
            answerButton.setOnClickListener { onCommentItemClickListener.hideComment(commentItem.id) }
            topIcon.setVisible(commentItem.isInTop)
            // The tint is set only when the icon is shown; a hidden icon keeps its previous
            // filter.
            if (commentItem.isInTop)
                topIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)

            // A listener is registered under the item id on every bind, and clear removes it by
            // commentId.
            listController.addListener(commentItem.id, object : CommentVoteListener {
                override fun onVote(id: Long, isPositive: Boolean) {
                    if (isPositive)
                        // Adds one to the item's original count, not the displayed one, so
                        // votesPlus 4 shows "+5" however often this fires; the id argument is not
                        // used.
                        updateVotes(commentItem.id, commentItem.votesPlus + 1, commentItem.votesMinus)
                    else
                        updateVotes(commentItem.id, commentItem.votesPlus, commentItem.votesMinus + 1)
                    itemView.requestLayout()
                }
            })
        }

        // The quoted-parent group is hidden when there is no parentComment, so a recycled row does
        // not keep an earlier parent.
        private fun bindAuthor(commentItem: CommentItem) {
            if (commentItem.parentComment != null) {
                nickParentText.text = commentItem.parentComment.nick
                dateParentText.text = DateImageUtils.formatTime(commentItem.parentComment.date, DateImageUtils.timeFormat(), true)
                HtmlTextUtils.setHtmlText(commentParentText, commentItem.parentComment.text, null)
                // The quoted parent body is forced onto one line that ends in an ellipsis.
                commentParentText.isSingleLine = true
                commentParentText.ellipsize = TextUtils.TruncateAt.END
                groupCommentParent.show()
            } else
                groupCommentParent.hide()
        }

        private fun bindChildrenButton(commentItem: CommentItem) {
            // A count of zero or less hides the button. Otherwise the text comes from the
            // "answers" plural formatted with the count, and a tap opens the comment by id.
            if (commentItem.childrenSize > 0) {
                childrenButton.setVisible(true)
                childrenButton.text = itemView.resources.getQuantityString(
                    R.plurals.answers, commentItem.childrenSize, commentItem.childrenSize)
                childrenButton.setOnClickListener { onCommentItemClickListener.openComment(commentItem.id) }
            } else
                childrenButton.setVisible(false)
        }

        private fun updateVotes(id: Long, votesPlus: Int, votesMinus: Int) {
            // A non-zero count gets a sign, so 5 becomes "+5" and 3 becomes "-3"; zero shows as
            // "0" on both buttons.
            positiveVoteButton.text = if (votesPlus != 0) "+$votesPlus" else "0"
            positiveVoteButton.setOnClickListener { onCommentItemClickListener.setVoteState(id, true) }
            negativeVoteButton.text = if (votesMinus != 0) "-$votesMinus" else "0"
            negativeVoteButton.setOnClickListener { onCommentItemClickListener.setVoteState(id, false) }

        }

        private fun bindLevelStyle(commentItem: CommentItem) {
            if (commentItem.isDarkBackground)
                itemView.setBackgroundColor(middleBackgroundColor)
            else
                itemView.setBackgroundColor(lightBackgroundColor)
            val leftOffset = itemView.resources.getDimensionPixelSize(R.dimen.standard_margin_adaptive)
            // Indentation depth is capped at 4 levels on tablets and 2 elsewhere.
            val maxLevel = if (itemView.context.isTablet())
                4
            else
                2
            // For example, level 3 on a phone gives twice the adaptive margin; top, right and
            // bottom padding are reset to 0.
            itemView.setPadding(leftOffset * Math.min(commentItem.level, maxLevel), 0, 0, 0)
        }
    }

}
