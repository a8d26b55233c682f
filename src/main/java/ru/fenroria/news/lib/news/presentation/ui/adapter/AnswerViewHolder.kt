/*
 * Binds one test answer row. It fills the content and answer text, then picks the icon and the
 * answer text's color from the answer's status and whether it is correct. It also decides whether
 * taps are forwarded: a tap goes through onAnswerClick to the adapter's callback with the answer's
 * id and correct flag.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.R
import unnamed.AnswerStatus
import unnamed.TestAnswer
import unnamed.setHtmlText
import unnamed.setVisible

class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val answerLayout = itemView.findViewById<View>(R.id.answerLayout)
    private val contentView = itemView.findViewById<TextView>(R.id.content)
    private val answerView = itemView.findViewById<TextView>(R.id.answer)
    private val iconView = itemView.findViewById<ImageView>(R.id.icon)

    private fun onAnswerClick(
        onAnswerClicked: (id: Int, correct: Boolean) -> Unit,
        answerItem: TestAnswer,
        view: View
    ) {
        onAnswerClicked.invoke(answerItem.answerId, answerItem.correct)
    }

    fun bind(
        answerItem: TestAnswer,
        onAnswerClicked: (id: Int, correct: Boolean) -> Unit
    ) = with(itemView) {

        // Both text views are filled on every bind, even when the answer view is hidden below, so
        // a reused holder never keeps the previous row's text.
        setHtmlText(contentView, answerItem.content, null)

        setHtmlText(answerView, answerItem.answer, null)

        // Only these three statuses change the views. SHOWED gets a neutral radio icon and no
        // answer text. UNANSWERED marks only the correct option and hides the icon on the others.
        // ANSWERED marks each option right or wrong.
        when {
            answerItem.answerStatus == AnswerStatus.SHOWED -> {
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(R.drawable.ic_radio_button)
                answerView.visibility = View.GONE
            }
            answerItem.answerStatus == AnswerStatus.UNANSWERED -> {
                if (answerItem.correct) {
                    iconView.visibility = View.VISIBLE
                    iconView.setImageResource(R.drawable.ic_correct)
                    answerView.visibility = View.GONE
                } else {
                    iconView.visibility = View.GONE
                    answerView.visibility = View.GONE
                }
            }
            answerItem.answerStatus == AnswerStatus.ANSWERED -> {
                if (answerItem.correct) {
                    iconView.visibility = View.VISIBLE
                    iconView.setImageResource(R.drawable.ic_correct)
                    // The answer text is shown only when it is non-empty, and only then is its
                    // color set, positive here and negative in the wrong branch.
                    answerView.setVisible(answerItem.answer.isNotEmpty())
                    if (answerItem.answer.isNotEmpty()) {
                        answerView.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.positive_color
                            )
                        )
                    }
                } else {
                    iconView.visibility = View.VISIBLE
                    iconView.setImageResource(R.drawable.ic_wrong)
                    answerView.setVisible(answerItem.answer.isNotEmpty())
                    if (answerItem.answer.isNotEmpty()) {
                        answerView.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.negative_color
                            )
                        )
                    }
                }
            }
        }

        // Holders are reused, so every bind sets a listener. Only SHOWED rows forward taps; any
        // other status gets the no-op listener, which replaces a forwarding listener left from an
        // earlier bind.
        if (answerItem.answerStatus == AnswerStatus.SHOWED) {
            answerLayout.setOnClickListener {
                onAnswerClick(
                    onAnswerClicked,
                    answerItem,
                    it
                )
            }
        } else {
            answerLayout.setOnClickListener { onNoOpClick(it) }
        }
    }

    private fun onNoOpClick(view: View) = Unit

}
