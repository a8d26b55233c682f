/*
 * Shows test answers, one view type only, each in an AnswerViewHolder inflated from
 * view_test_answer_item. Clicks come back from the holder and are passed on with the full answer
 * list.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.R
import unnamed.TestAnswer
import unnamed.inflate

class AnswersAdapter(
    private val onAnswerClicked: (answerId: Int, answers: List<TestAnswer>, correct: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val answers = mutableListOf<TestAnswer>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AnswerViewHolder).bind(answers[position]) { answerId: Int, correct: Boolean ->
            onAnswerClicked.invoke(answerId, answers, correct)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnswerViewHolder(
            parent.inflate(R.layout.view_test_answer_item)
        )
    }

    /**
     * Replaces the contents without notifying the adapter, so the caller must refresh.
     */
    fun setAnswers(items: List<TestAnswer>) {
        answers.clear()
        answers.addAll(items)
    }

    override fun getItemCount(): Int {
        return answers.size
    }

}
