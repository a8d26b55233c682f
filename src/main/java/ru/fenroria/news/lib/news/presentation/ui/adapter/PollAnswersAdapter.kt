/*
 * Shows a poll's answer options as PollViewHolder rows, each bound to its AnswerOption and the
 * shared onAnswerClicked callback.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.AnswerOption
import unnamed.LayoutIds
import unnamed.LoadFunction
import unnamed.inflate

class PollAnswersAdapter(
    private val onAnswerClicked: LoadFunction<String, Unit>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val answers = mutableListOf<AnswerOption>()

    /**
     * The cast holds because onCreateViewHolder only ever creates PollViewHolder instances, for a
     * single view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PollViewHolder).bind(answers[position], onAnswerClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PollViewHolder(parent.inflate(LayoutIds.view_poll_answer_item))
    }

    override fun getItemCount(): Int = answers.size

    /**
     * Copies the given options into the adapter's own list but sends no change notification.
     */
    fun setAnswers(model: MutableList<AnswerOption>) {
        this.answers.clear()
        this.answers.addAll(model)
    }
}
