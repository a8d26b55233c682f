package ru.fenroria.news.lib.news.presentation.view

import unnamed.AnswerOption
import unnamed.DetailsPhotoItem

/**
 * The poll row of an article as PollPresenter drives it. The presenter's set* calls forward to
 * the row's show* methods.
 */
interface PollView {

    fun showTitle(title: String)

    fun showPhoto(visible: Boolean, photoItem: DetailsPhotoItem?)

    fun showClosedNotification(visible: Boolean)

    fun showTotalVotes(visible: Boolean, totalValue: Long)

    fun showAnswers(answers: List<AnswerOption>)

    fun showAuthorizeButton(show: Boolean)

    fun showSubmitButton(show: Boolean)

    fun setTitle(title: String) = showTitle(title)

    fun setPollTimestamp(visible: Boolean, photoItem: DetailsPhotoItem?) = showPhoto(visible, photoItem)

    fun setAnswers(answers: List<AnswerOption>) = showAnswers(answers)

    fun setVoteButtonEnabled(enabled: Boolean) = showSubmitButton(enabled)

    fun setButtonVisible(visible: Boolean) = showAuthorizeButton(visible)

    fun setResults(visible: Boolean, totalVotes: Long) = showTotalVotes(visible, totalVotes)

    fun setClosedMessageVisible(visible: Boolean) = showClosedNotification(visible)

    /** Whether the answers take a selection; rows that always allow it ignore this. */
    fun setSelectionState(selectable: Boolean) {}
}
