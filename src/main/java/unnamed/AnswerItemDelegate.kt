/*
 * Renders answer comments in a list as one adapter delegate: isForViewType claims AnswersObject
 * entries, onCreateViewHolder inflates the answer layout and hands the shared ItemListener to each
 * holder, and onBindViewHolder casts and calls bind. bind fills avatar, nick, date, HTML text, the
 * quoted parent comment and vote counts. It routes comment, vote and answer clicks to the listener
 * with the comment id and a link, using 0 for a missing id and an empty string for a missing link.
 * bind ends by reporting the holder's adapterPosition to the listener.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.comments.data.response.AnswersObject
import ru.fenroria.news.lib.comments.data.response.newsId
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AnswerItemDelegate(private val answerClickListener: ItemListener) : AdapterDelegate<List<Any>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return AnswerViewHolder(ViewUtils.inflate(parent, R.layout.view_comments_title_answers), answerClickListener)
  }

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    // Only AnswersObject items are matched; items of any other type are left for other delegates
    // in the same adapter.
    return items[position] is AnswersObject
  }

  /**
   * The casts hold because this delegate only creates AnswerViewHolder and only claims
   * AnswersObject positions.
   */
  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    (holder as AnswerViewHolder).bind(items[position] as AnswersObject)

  }

  /**
   * Views are looked up once per holder and reused when the holder is recycled, so bind sets text
   * and listeners again on every call.
   */
  inner class AnswerViewHolder(itemView: View, private val answerClickListener: ItemListener) : RecyclerView.ViewHolder(itemView) {

    private val groupCommentParent: Group = itemView.findViewById(R.id.groupCommentParent)
    private val nickTextParent: TextView = itemView.findViewById(R.id.nickTextParent)
    private val dateParent: TextView = itemView.findViewById(R.id.dateParent)
    private val commentTextParent: TextView = itemView.findViewById(R.id.commentTextParent)

    private val avatar: ImageView = itemView.findViewById(R.id.avatar)
    private val nickText: TextView = itemView.findViewById(R.id.nickText)
    private val date: TextView = itemView.findViewById(R.id.date)
    private val commentText: TextView = itemView.findViewById(R.id.commentText)
    private val answerButton: Button = itemView.findViewById(R.id.answerButton)
    private val positiveVoteButton: Button = itemView.findViewById(R.id.positiveVoteButton)
    private val negativeVoteButton: Button = itemView.findViewById(R.id.negativeVoteButton)

    /**
     * Both colours are resolved once per holder, not on each bind.
     */
    private val defaultTextColor: Int = ContextCompat.getColor(itemView.context, R.color.text_color)
    private val accentColor: Int = ContextCompat.getColor(itemView.context, R.color.colorAccent)

    /**
     * Shows the parent group when a parent exists and hides it otherwise; hiding matters because a
     * recycled holder may still show the last parent.
     */
    private fun bindParentAnswer(answer: AnswersObject) {
      answer.parentAnswersObject?.let {
        nickTextParent.text = it.user?.nick ?: ""
        dateParent.text = DateImageUtils.formatDateString(it.date ?: "", DateImageUtils.dateTimeFullFormat, true)
        HtmlTextUtils.setHtmlText(commentTextParent, it.text ?: "", null)
        // The quoted parent text is kept to one line and cut with an ellipsis at the end.
        commentTextParent.isSingleLine = true
        commentTextParent.ellipsize = TextUtils.TruncateAt.END
        ViewUtils.show(groupCommentParent)
      } ?: run {
        ViewUtils.hide(groupCommentParent)
      }
    }

    private fun bindVotes(newsId: Long, commentId: Long, plus: Int, minus: Int) {
      // A nonzero plus count gets a leading "+", so 5 shows as "+5" and 0 shows as "0"; the minus
      // count is shown as its plain number, so 3 shows as "3".
      positiveVoteButton.text = if (plus != 0) "+$plus" else "0"
      // The boolean tells the listener the vote direction: true for the positive button, false for
      // the negative one.
      positiveVoteButton.setOnClickListener { answerClickListener.onItemSelected(newsId, commentId, true) }
      negativeVoteButton.text = if (minus != 0) minus.toString() else "0"
      negativeVoteButton.setOnClickListener { answerClickListener.onItemSelected(newsId, commentId, false) }
    }

    fun bind(commentItem: AnswersObject) {

      commentText.setOnClickListener {
        answerClickListener.onTitleUpdated(
          commentItem.id ?: 0,
          commentItem.links?.thread ?: ""
        )
      }
      val user = commentItem.user
      GenderDrawables.loadAvatar(user?.avatar, user?.sex ?: "", avatar)
      nickText.text = user?.nick
      GenderDrawables.setTrustedStyle(user?.trusted ?: false, nickText)
      // A missing or empty nick gets the default colour; a non-empty nick gets the accent colour
      // and a click listener.
      if (user?.nick.isNullOrEmpty()) {
        nickText.setTextColor(defaultTextColor)
      } else {
        nickText.setTextColor(accentColor)
        nickText.setOnClickListener { onNickClick(it) }
      }
      date.text = DateImageUtils.formatDateString(commentItem.date ?: "", DateImageUtils.dateTimeFullFormat, true)
      HtmlTextUtils.setHtmlText(commentText, commentItem.text ?: "", null)

      bindParentAnswer(commentItem)

      bindExtras(commentItem)

      val commentId = commentItem.id ?: 0
      val plus = commentItem.votesPlus ?: 0
      val minus = commentItem.votesMinus ?: 0
      // Missing vote counts and id fall back to 0 before binding.
      bindVotes(commentItem.newsId(), commentId, plus, minus)
      answerButton.setOnClickListener {
        answerClickListener.onUrlLoaded(commentItem.id ?: 0, commentItem.links?.comment ?: "")
      }

      answerClickListener.onPositionChanged(adapterPosition)
    }

    // The nick click is consumed without further action.
    private fun onNickClick(view: View) {

    }

    private fun bindExtras(answer: AnswersObject) {
    }
  }
}
