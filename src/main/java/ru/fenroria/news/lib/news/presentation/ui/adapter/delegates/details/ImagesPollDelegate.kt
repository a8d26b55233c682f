/*
 * Renders a poll with picture answers as one row of a RecyclerView built from adapter delegates.
 * The delegate claims ImagesPollItem entries, inflates the row and passes each bind to
 * ImagesPollViewHolder. Binding picks a grid or list layout and builds a fresh
 * AnswerWithPicturesAdapter. updatePollState then reads the poll's settings flags, the user's vote
 * and the sign-in state to choose which result views and end-date text to show. The same pass
 * writes the derived vote state and action label back into every answer before handing them to the
 * answers adapter, and text sizes are scaled from the sizes read when the holder was created.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.news.presentation.ui.adapter.AnswerWithPicturesAdapter
import ru.fenroria.news.lib.news.presentation.ui.adapter.ImagesPollAdapter
import ru.fenroria.news.lib.news.presentation.utils.setupSelectionMenu

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.AuthFacade
import unnamed.CurrencyChartView
import unnamed.FontAwareViewHolder
import unnamed.IdRes
import unnamed.ImagesPollItem
import unnamed.LayoutIds
import unnamed.PollAnswerItem
import unnamed.PollImagesController
import unnamed.Recyclable
import unnamed.ResultView
import unnamed.ScreenNavigator
import unnamed.StringIds
import unnamed.formatDateString
import unnamed.getDateShortFormat
import unnamed.hide
import unnamed.inflate
import unnamed.isTablet
import unnamed.setHtmlText
import unnamed.show

/**
 * The collaborators are passed unchanged into every view holder it creates; the delegate itself
 * keeps no per-row state.
 */
class ImagesPollDelegate(
    private val onAnswerWithPicturesClickListener: ResultView,
    private val fontController: CurrencyChartView,
    private val pollImagesController: PollImagesController,
    private val authFacade: AuthFacade
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ImagesPollItem
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row. The casts depend on
     * isForViewType having matched and on onCreateViewHolder producing this holder type.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ImagesPollViewHolder).bindPollItem((items[position] as ImagesPollItem), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ImagesPollViewHolder {
        val view = parent.inflate(LayoutIds.details_images_poll_item)
        return ImagesPollViewHolder(view, fontController, pollImagesController, authFacade, onAnswerWithPicturesClickListener)
    }

    class ImagesPollViewHolder(
        itemView: View,
        private val fontController: CurrencyChartView,
        private val pollImagesController: PollImagesController,
        private val authFacade: AuthFacade,
        val onAnswerWithPicturesClickListener: ResultView
    ) : FontAwareViewHolder(itemView, fontController), Recyclable {


        private val header = itemView.findViewById<TextView>(IdRes.tvHeader)
        private val textResultView = itemView.findViewById<TextView>(IdRes.textViewResultPoll)
        private val textView = itemView.findViewById<TextView>(IdRes.textViewAllPoll)
        private val textEnd = itemView.findViewById<LinkTextView>(IdRes.tvDateEnd)
        private val listAnswer = itemView.findViewById<RecyclerView>(IdRes.recyclerAnswer)
        private val listResult = itemView.findViewById<RecyclerView>(IdRes.recyclerResultPoll)
        private val image = itemView.findViewById<View>(IdRes.viewPollImage)
        /**
         * These sizes are read once from the inflated views and serve as the unscaled base for
         * applyFontRatio.
         */
        private val headerTextSize: Float = header.textSize
        private val endTextSize: Float = textEnd.textSize
        private val resultTextSize: Float = textResultView.textSize
        private val allTextSize: Float = textView.textSize
        /**
         * Replaced on every bind and kept so that updatePollState can push the recomputed answers
         * into the adapter that is currently attached.
         */
        private var answersAdapter: AnswerWithPicturesAdapter? = null


        fun bindPollItem(imagesPollItem: ImagesPollItem, position: Int) {
            subscribeToFontRatio()
            header?.text = imagesPollItem.header
            // Tablets show answers in two columns and other devices in one vertical list; a new
            // layout manager is set on each bind.
            val layoutManager =
                if (isTablet(itemView.context))
                    GridLayoutManager(
                        itemView.context,
                        2
                    )
                else
                    LinearLayoutManager(itemView.context)
            listAnswer?.layoutManager = layoutManager
            listAnswer?.setHasFixedSize(true)
            answersAdapter = AnswerWithPicturesAdapter(
                onAnswerWithPicturesClickListener,
                fontController,
                imagesPollItem,
                authFacade,
                position,
                pollImagesController
            ).also {
                listAnswer?.adapter = it
            }
            // Must run after the adapter above is assigned, because it ends by calling setItems on
            // answersAdapter.
            updatePollState(imagesPollItem)
            header?.setupSelectionMenu(onAnswerWithPicturesClickListener)
        }

        @SuppressLint("SetTextI18n")
        fun updatePollState(imagesPollItem: ImagesPollItem) {
            // isVoted is true exactly when some answer has isChosen set, since the found answer's
            // flag is true by construction; with no answers it is false.
            val chosenAnswer = imagesPollItem.answers.firstOrNull { it.isChosen }
            val isVoted = chosenAnswer?.isChosen ?: false
            var resultText = ""
            // The first branch covers settingsPoll.isFinished being true. The else branch writes
            // the completed-poll wording with the end date and shows the results list when
            // isShowResults is set.
            if (imagesPollItem.settingsPoll.isFinished) {

                if (isVoted) {
                    // Example: with isVotingOpen false and isShowResults true, this shows the
                    // results sorted by votes and the voter total. The next check then hides the
                    // end text, until the registered-only check below may show it again.
                    if (!imagesPollItem.settingsPoll.isVotingOpen && imagesPollItem.settingsPoll.isShowResults) {
                        textResultView?.show()
                        textView?.show()
                        listResult?.show()
                        textResultView?.text = itemView.context.getString(StringIds.voting_results)
                        val resultsAdapter = ImagesPollAdapter(fontController, imagesPollItem)
                        listResult?.adapter = resultsAdapter
                        resultsAdapter.setItems(imagesPollItem.answers.sortedWith(AnswerOrderComparator()))
                        textView?.text = "Всего проголосовало:  " + imagesPollItem.votedUsersCount
                        resultText = "Смотреть результаты"
                    }
                    if (!imagesPollItem.settingsPoll.isVotingOpen || !imagesPollItem.settingsPoll.isShowResults) {
                        textEnd?.hide()
                    } else {
                        // The end date is formatted with the short pattern; a null or empty result
                        // falls back to the sentence without a date.
                        val dateWithServer = imagesPollItem.settingsPoll.endDate
                        val date = formatDateString(dateWithServer, getDateShortFormat(), false)
                        if (date.isNullOrEmpty()) {
                            textEnd?.text = "Результаты будут опубликованы по завершении опроса."
                        } else {
                            textEnd?.text =
                                "Результаты будут опубликованы по завершении опроса. " +
                                        "Опрос завершится " + formatDateString(
                                    imagesPollItem.settingsPoll.endDate,
                                    getDateShortFormat(),
                                    false
                                ) + " г."
                        }
                        textEnd?.show()
                        resultText = "Результаты будут опубликованы по завершении опроса"
                    }
                } else {
                    // For a user who has not voted, closed voting or hidden results hide the end
                    // text. The exception is a registered-only poll viewed while signed out, which
                    // shows a sign-in prompt; clicking its link calls openAuthorization whatever
                    // the link target is.
                    if (!imagesPollItem.settingsPoll.isVotingOpen || !imagesPollItem.settingsPoll.isShowResults) {
                        textEnd?.hide()
                        if (imagesPollItem.settingsPoll.isOnlyRegistered && !authFacade.isAuthorized) {
                            textEnd?.let {
                                setHtmlText(it, "Чтобы принять участие в опросе, <a href=\"https://portal.example/award\">авторизуйтесь</a> на нашем портале.", object : ScreenNavigator {
                                    override fun navigateTo(link: String) {
                                        onAnswerWithPicturesClickListener.openAuthorization()
                                    }

                                })
                            }
                            textEnd?.show()
                        }
                        resultText = "Смотреть результаты"
                    } else {
                        val dateWithServer = imagesPollItem.settingsPoll.endDate
                        val date = formatDateString(dateWithServer, getDateShortFormat(), false)
                        if (date.isNullOrEmpty()) {
                            textEnd?.text = "Результаты будут опубликованы по завершении опроса."
                        } else {
                            textEnd?.text =
                                "Результаты будут опубликованы по завершении опроса. " +
                                        "Опрос завершится " + formatDateString(
                                    imagesPollItem.settingsPoll.endDate,
                                    getDateShortFormat(),
                                    false
                                ) + " г."
                        }
                        textEnd?.show()
                        resultText = "Результаты будут опубликованы по завершении опроса"
                    }
                }
                // Runs after both vote branches and overwrites any end text they set, so a
                // signed-in user on a registered-only poll sees the registered-only notice here.
                if (imagesPollItem.settingsPoll.isOnlyRegistered && authFacade.isAuthorized) {
                    textEnd?.let {
                        setHtmlText(it, "Опрос только для зарегистрированных пользователей.", null)
                    }
                    textEnd?.show()
                }
            } else {
                val dateWithServer = imagesPollItem.settingsPoll.endDate
                val date = formatDateString(dateWithServer, getDateShortFormat(), false)
                if (date.isNullOrEmpty()) {
                    textEnd?.text = "Опрос завершен "
                } else {
                    textEnd?.text =
                        "Опрос завершен " + formatDateString(
                            imagesPollItem.settingsPoll.endDate,
                            getDateShortFormat(),
                            false
                        ) + " г."
                }
                textEnd?.show()
                // Results use the same descending-vote order as the first branch, with the image
                // view shown as well.
                if (imagesPollItem.settingsPoll.isShowResults) {
                    textResultView?.show()
                    textView?.show()
                    listResult?.show()
                    image?.show()
                    textResultView?.text = itemView.context.getString(StringIds.voting_results)
                    val resultsAdapter = ImagesPollAdapter(fontController, imagesPollItem)
                    listResult?.adapter = resultsAdapter
                    resultsAdapter.setItems(imagesPollItem.answers.sortedWith(AnswerOrderComparatorAlt()))
                    textView?.text = "Всего проголосовало:  " + imagesPollItem.votedUsersCount
                }
                // Signed-out users on a registered-only poll lose the results shown just above and
                // get the sign-in prompt instead. Signed-in users get the registered-only notice
                // in place of the end date.
                if (imagesPollItem.settingsPoll.isOnlyRegistered) {
                    if (authFacade.isAuthorized) {
                        textEnd?.let {
                            setHtmlText(it, "Опрос только для зарегистрированных пользователей.", null)
                        }
                        textEnd?.show()
                    } else {
                        textResultView?.hide()
                        textView?.hide()
                        listResult?.hide()
                        image?.hide()
                        textEnd?.let {
                            setHtmlText(it, "Чтобы принять участие в опросе, <a href=\"https://portal.example/award\">авторизуйтесь</a> на нашем портале.", object : ScreenNavigator {
                                override fun navigateTo(link: String) {
                                    onAnswerWithPicturesClickListener.openAuthorization()
                                }

                            })
                        }
                        textEnd?.show()
                    }
                }
            }
            // Voting stays enabled on each answer only while the controller's key is non-empty.
            // The answer whose id equals getCurrentUserId is marked selected.
            val isFinished = pollImagesController.key.isEmpty()
            val chosenAnswerId = pollImagesController.getCurrentUserId()
            val answers = mutableListOf<PollAnswerItem>()
            // Answers are mutated in place, so the item keeps the new values. Every answer gets
            // isChosen equal to isVoted and the same actionText, so a later call on the same item
            // finds the first answer chosen whenever any answer was.
            imagesPollItem.answers.forEach { answer ->
                answer.isChosen = isVoted
                answer.actionText = resultText
                answer.isVotingEnabled = !isFinished
                answer.isSelected = chosenAnswerId == answer.id
                answers.add(answer)

            }
            answersAdapter?.setItems(answers)

        }

        // Orders answers by votes, most voted first
        class AnswerOrderComparator : Comparator<PollAnswerItem> {
            override fun compare(o1: PollAnswerItem, o2: PollAnswerItem): Int =
                compareValues(o2.votesCount, o1.votesCount)
        }

        /**
         * Sorts by votesCount in descending order, like AnswerOrderComparator. sortedWith is
         * stable, so vote counts 3, 7, 3 come out as 7, 3, 3, with the two threes in their
         * original order.
         */
        class AnswerOrderComparatorAlt : Comparator<PollAnswerItem> {
            override fun compare(o1: PollAnswerItem, o2: PollAnswerItem): Int =
                compareValues(o2.votesCount, o1.votesCount)
        }

        /**
         * Each size is recomputed from its construction-time base, so repeated calls do not
         * compound. For example, a 42px base at ratio 1.25 gives 52.5, which rounds to 53px.
         */
        override fun applyFontRatio(ratio: Float) {
            header.setTextSize(TypedValue.COMPLEX_UNIT_PX, (headerTextSize * ratio).roundToInt().toFloat())
            textEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, (endTextSize * ratio).roundToInt().toFloat())
            textResultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (resultTextSize * ratio).roundToInt().toFloat())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (allTextSize * ratio).roundToInt().toFloat())
        }

        override fun recycle() {
        }

    }
}
