/*
 * Binds one poll answer option: the title, a checkbox or a radio button chosen by the option's
 * button type, and, once the option is locked, a result label and a progress bar. Unlocked rows
 * forward taps to the callback and flip the check state. Locked rows ignore taps.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.R
import unnamed.AnswerOption
import unnamed.hide
import unnamed.setHtmlText
import unnamed.setVisible
import unnamed.show

class PollViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val answerLayout = itemView.findViewById<View>(R.id.answerLayout)
    val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)
    val radioButton = itemView.findViewById<RadioButton>(R.id.radioButton)
    private val contentView = itemView.findViewById<TextView>(R.id.content)
    private val resultView = itemView.findViewById<TextView>(R.id.result)
    private val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBarResult)
    /**
     * Resolved once per holder and reused by appendYourResponse on every bind.
     */
    private val positiveColor: Int = ContextCompat.getColor(itemView.context, R.color.positive_color)


    /**
     * Appends the your_response string to s and colors only that suffix. For example, with a
     * 10-character s and a 12-character suffix, the span covers 10 to 22.
     */
    private fun appendYourResponse(s: String) = with(itemView) {
        val yourResponse = "$s${context?.getString(R.string.your_response)}"

        val recognize: Spannable = SpannableString(yourResponse)

        recognize.setSpan(
            ForegroundColorSpan(positiveColor),
            yourResponse.length - context.getString(R.string.your_response).length,
            yourResponse.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        contentView.setText(recognize, TextView.BufferType.SPANNABLE)
    }

    private fun onAnswerClick(
        onAnswerClicked: (id: String) -> Unit,
        pollItem: AnswerOption,
        view: View
    ) {
        onAnswerClicked.invoke(pollItem.answerId)
        // Both controls are flipped, whichever of them bind made visible.
        checkBox.isChecked = !checkBox.isChecked
        radioButton.isChecked = !radioButton.isChecked
    }

    fun bind(
        pollItem: AnswerOption,
        onAnswerClicked: (id: String) -> Unit
    ) = with(itemView) {

        val title = pollItem.title
        setHtmlText(
            contentView,
            title.replace("<br />", "").replace("\n", "").replace("<br/>", ""),
            null
        )

        checkBox.setVisible(pollItem.button == AnswerOption.ButtonType.CHECKBOX)
        radioButton.setVisible(pollItem.button == AnswerOption.ButtonType.RADIOBUTTON)

        if (pollItem.locked) {
            resultView.setVisible(true)
            progressBar.show()
            // The label shows timestamp as text, with a percent sign added only when enabled is
            // false.
            var percent = pollItem.timestamp.toString()
            if (!pollItem.enabled) {
                percent = "$percent%"
            }
            resultView.text = percent

            if (pollItem.selected) {
                // Reads back the text already rendered from HTML. toString drops its spans, so the
                // title loses its HTML styling once the suffix is appended.
                appendYourResponse(contentView.text.toString())
            }
            answerLayout.setOnClickListener { onNoOpClick(it) }

            // Both values go through toString().toInt(), which throws NumberFormatException if the
            // string is not an integer.
            progressBar.max = pollItem.playbackPosition.toString().toInt()
            progressBar.progress = pollItem.playbackDuration.toString().toInt()
        } else {
            resultView.setVisible(false)
            answerLayout.setOnClickListener { onAnswerClick(onAnswerClicked, pollItem, it) }
            progressBar.hide()
        }
    }

    private fun onNoOpClick(view: View) {
    }

}
