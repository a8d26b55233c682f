/*
 * Renders one answer of an image poll's results as a row with a name, a vote figure and a progress
 * bar. The delegate claims every PollAnswer in the list and binds it against the single
 * ImagesPollItem given at construction. Totals, bar maximum and display settings therefore come
 * from that one poll, not from the list. The holder also rescales its two text views when the font
 * ratio changes, always starting from the sizes read at creation.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.ColorRes
import unnamed.CurrencyChartView
import unnamed.FontAwareViewHolder
import unnamed.IdRes2
import unnamed.ImagesPollItem
import unnamed.LayoutIds
import unnamed.MathUtils
import unnamed.PollAnswer
import unnamed.StringRes
import unnamed.ViewUtils

/**
 * Any PollAnswer in the adapter list is bound against imagesPollItemBase, so one delegate instance
 * serves one poll.
 */
internal class PollImageAnswerDelegate(
    private val fontController: CurrencyChartView,
    private val imagesPollItemBase: ImagesPollItem
) : AdapterDelegate<List<Any>>() {

    class PollImageViewHolder(
        itemView: View,
        fontController: CurrencyChartView
    ) : FontAwareViewHolder(itemView, fontController) {

        private val nameView: TextView? = itemView.findViewById(IdRes2.textViewName)
        private val votesCountView: TextView? = itemView.findViewById(IdRes2.textViewVotesCount)
        private val progressBar: ProgressBar? = itemView.findViewById(IdRes2.progressBarResult)
        /**
         * These sizes are read once from the inflated layout and become the base for
         * applyFontRatio, so repeated ratio changes do not compound.
         */
        private val nameTextSize = (nameView as TextView).textSize
        private val votesCountTextSize = (votesCountView as TextView).textSize

        private fun updateVotesPercent(imagesPollItem: ImagesPollItem, answerPoll: PollAnswer) {
            try {
                // The total is summed over all answers of the poll. An empty answer list makes
                // reduce throw, and a zero total makes the integer division throw, and both cases
                // land in the catch below.
                val totalCount =
                    imagesPollItem.answers.map { it.votesCount }
                        .reduce { acc, i -> acc + i }
                // Integer division truncates, for example 3 votes out of 8 gives 300 / 8 = 37,
                // shown as "37%".
                val percent = answerPoll.votesCount * 100 / totalCount
                votesCountView?.text = "$percent%"
            } catch (e: Exception) {
                // On any failure the raw vote count is shown with a percent sign appended.
                votesCountView?.text = "${answerPoll.votesCount}%"
            }
        }

        /**
         * Appends the localized your_response text to the answer description and colours only that
         * suffix with positive_color.
         */
        private fun bindYourAnswer(answerPoll: PollAnswer) {
            val fullText = answerPoll.description + itemView.context?.getString(StringRes.your_response)
            val spannable = SpannableString(fullText)
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        itemView.context,
                        ColorRes.positive_color
                    )
                ),
                fullText.length - itemView.context.getString(StringRes.your_response).length,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            nameView?.setText(spannable, TextView.BufferType.SPANNABLE)
        }

        @SuppressLint("SetTextI18n")
        fun bindPollAnswer(answerPoll: PollAnswer, imagesPollItem: ImagesPollItem) {
            // Only the answer the user voted for gets the coloured suffix; the others show the
            // plain description.
            if (answerPoll.isVoted) {
                bindYourAnswer(answerPoll)
            } else {
                nameView?.text = answerPoll.description
            }
            // The bar's maximum is the poll's voted-users count, not the sum of answer votes, so
            // the bars are sized against the number of voters.
            progressBar?.max = imagesPollItem.votedUsersCount
            progressBar?.progress = answerPoll.votesCount

            // The poll setting chooses between the raw count and a percentage computed from all
            // answers.
            if (imagesPollItem.settingsPoll.isRawVotesShown) {
                votesCountView?.text = answerPoll.votesCount.toString()
            } else {
                updateVotesPercent(imagesPollItem, answerPoll)
            }
        }

        /**
         * The sizes are set in pixels from the stored base sizes. For example, a 40px base with a
         * ratio of 1.5 becomes 60px.
         */
        override fun applyFontRatio(fontRatio: Float) {
            (nameView as TextView).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                MathUtils.round(nameTextSize * fontRatio).toFloat()
            )
            (votesCountView as TextView).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                MathUtils.round(votesCountTextSize * fontRatio).toFloat()
            )
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PollAnswer
    }

    override fun onCreateViewHolder(parent: ViewGroup): PollImageViewHolder {
        return PollImageViewHolder(
            ViewUtils.inflate(
                parent,
                LayoutIds.details_result_poll_image_item
            ), fontController
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val pollViewHolder = holder as PollImageViewHolder
        pollViewHolder.bindPollAnswer(
            items[position] as PollAnswer,
            imagesPollItemBase
        )
    }
}
