/*
 * Renders AnswerPoll entries of a details list as picture cards, each with an HTML description, an
 * optional more-details button and a select or vote-count control. The delegate claims every
 * AnswerPoll item and inflates a PollAnswerViewHolder with the parent width and its own
 * collaborators. Each bind is a full redraw through bindAnswer. bindAnswer resets leftover styles,
 * snapshots poll-level flags from imagesPollItem.settingsPoll and per-answer flags from the
 * AnswerPoll, then draws the image, text and one control layout picked by a decision tree on those
 * flags and the authorization state. Clicks go through companion functions to the ResultView
 * listener, and a shared runnable hides the message-later card five seconds after it is shown.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlin.math.roundToInt

import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.news.presentation.utils.setupSelectionMenu

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.AnswerPoll
import unnamed.AuthFacade
import unnamed.ColorResources
import unnamed.CurrencyChartView
import unnamed.DateImageUtils
import unnamed.DrawableResources
import unnamed.FontAwareViewHolder
import unnamed.IdRes2
import unnamed.ImagesPollItem
import unnamed.LayoutIds
import unnamed.PollImagesController
import unnamed.PollSettings
import unnamed.Recyclable
import com.bumptech.glide.request.RequestOptions
import unnamed.ResultView
import unnamed.ScreenNavigator
import unnamed.hide
import unnamed.inflate
import unnamed.setHtmlText
import unnamed.show

/**
 * Every holder receives these collaborators at creation, including the imagesPollItem reference
 * held at that moment, so existing holders keep reading settingsPoll from that object.
 */
class AnswerPicturesDelegate(
    private val onAnswerWithPicturesClickListener: ResultView,
    private val fontController: CurrencyChartView,
    private var imagesPollItem: ImagesPollItem,
    private val authFacade: AuthFacade,
    private val answerId: Int,
    private val pollImagesController: PollImagesController
) : AdapterDelegate<List<Any>>() {

    /**
     * Returns true only when the element at position is an AnswerPoll, so any other item type
     * falls through to other delegates; a position outside the list throws from the list access.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = isAnswerPoll(items as List<*>, position)

    /**
     * Payloads are not inspected, so partial-change notifications still cause a full bindAnswer.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bindAnswerItem(items as List<*>, position, holder, payloads)
    }

    protected fun isAnswerPoll(items: List<*>, position: Int): Boolean {
        return items[position] is AnswerPoll
    }

    /**
     * The cast holds because onCreateViewHolder for this delegate only ever builds a
     * PollAnswerViewHolder.
     */
    protected fun bindAnswerItem(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        (holder as PollAnswerViewHolder).bindAnswer(items[position] as AnswerPoll)
    }

    override fun onCreateViewHolder(parent: ViewGroup): PollAnswerViewHolder {
        // parent.width is read once here and stored as itemWidth for image resizing; before the
        // parent has been laid out, Android reports a width of 0.
        return PollAnswerViewHolder(parent.inflate(LayoutIds.details_answer_item), parent.width, fontController, imagesPollItem, onAnswerWithPicturesClickListener, authFacade, answerId, pollImagesController)
    }

    /**
     * Holds the views of one answer card and the flags used to choose its control layout; the
     * FontAwareViewHolder base supplies font scaling through applyFontRatio.
     */
    class PollAnswerViewHolder(itemView: View, private val itemWidth: Int, fontController: CurrencyChartView, private var imagesPollItem: ImagesPollItem, val onAnswerWithPicturesClickListener: ResultView, private val authFacade: AuthFacade, val answerId: Int, val pollImagesController: PollImagesController) : FontAwareViewHolder(itemView, fontController), Recyclable {
        /**
         * Starts as an empty AnswerPoll until the first bind; the companion click handlers read
         * the current value at click time, so they always act on the answer bound last.
         */
        var answerPoll = AnswerPoll()
            private set
        /**
         * Replaced on each bind by imagesPollItem.settingsPoll; it is the same poll-level settings
         * object for every answer card.
         */
        private var pollState = PollSettings()
        private val btnSelected: FrameLayout
        private val textViewMultiChoice: TextView
        private val tvDescription: LinkTextView
        private val btnMoreDetails: TextView
        private val selectedText: TextView
        private val votesCountText: TextView
        val cardViewMessageLater: CardView
        private val btnShowResult: FrameLayout
        private val messageText: TextView
        private val messageLaterText: LinkTextView
        private val viewPaddingTop: View
        val answerImage: ImageView
        private val rootLayout: ConstraintLayout
        /**
         * Base pixel sizes captured once from the inflated layout; applyFontRatio always scales
         * from these, so applying 1.2 and then 1.0 returns to the original size instead of
         * compounding.
         */
        private var multiChoiceTextSize: Float = 0F
        private var descriptionTextSize: Float = 0F
        private var moreDetailsTextSize: Float = 0F
        private var selectedTextSize: Float = 0F
        private var votesCountTextSize: Float = 0F

        /**
         * Decimal vote count of the current answer, e.g. 42 votes gives "42"; bindVotesButton
         * shows a literal "0" instead when the poll is answered.
         */
        private var votesCountString = ""
        /**
         * Flag snapshot refreshed at the start of every bindAnswer; the bind methods read these
         * fields, with the authorization state as the only live check they make.
         */
        private var isFinished: Boolean = false
        private var isAllowed: Boolean = false
        private var isSelected: Boolean = false
        private var isEnabled: Boolean = false
        private var isPublished: Boolean = false
        private var isAnswered: Boolean = false
        /**
         * A single Runnable instance, so bindAnswer can cancel a hide still pending from an
         * earlier bind with removeCallbacks; a new lambda on each post could not be cancelled.
         */
        private val hideRunnable = Runnable { hideMessageLater(this) }

        init {
            btnSelected = itemView.findViewById<FrameLayout>(IdRes2.btnSelected)
            textViewMultiChoice = itemView.findViewById<TextView>(IdRes2.textViewMultiChoice)
            tvDescription = itemView.findViewById<LinkTextView>(IdRes2.tvDescription)
            btnMoreDetails = itemView.findViewById<TextView>(IdRes2.btnMoreDetails)
            selectedText = itemView.findViewById<TextView>(IdRes2.texViewSelected)
            votesCountText = itemView.findViewById<TextView>(IdRes2.texViewVotesCount)
            cardViewMessageLater = itemView.findViewById<CardView>(IdRes2.btnMessageLater)
            btnShowResult = itemView.findViewById<FrameLayout>(IdRes2.btnShowResult)
            messageText = itemView.findViewById<TextView>(IdRes2.texViewMessage)
            messageLaterText = itemView.findViewById<LinkTextView>(IdRes2.texViewMessageLater)
            viewPaddingTop = itemView.findViewById<View>(IdRes2.viewPaddingTop)

            answerImage = itemView.findViewById<ImageView>(IdRes2.imageAnswer)
            rootLayout = itemView.findViewById<ConstraintLayout>(IdRes2.mLayout)
            // textSize is in pixels here, which is why applyFontRatio sets sizes with
            // COMPLEX_UNIT_PX.
            multiChoiceTextSize = textViewMultiChoice.textSize
            descriptionTextSize = tvDescription.textSize
            moreDetailsTextSize = btnMoreDetails.textSize
            selectedTextSize = selectedText.textSize
            votesCountTextSize = votesCountText.textSize
        }

        /**
         * Click handlers take the holder explicitly and either forward to the ResultView listener
         * or call openAnswerDetails.
         */
        companion object {
            private fun onImageClick(holder: PollAnswerViewHolder, url: String, view: View) {
                // Passes the poll id of the current answer, the resized URL built in bindImage and
                // the image view itself.
                holder.onAnswerWithPicturesClickListener.openImage(holder.answerPoll.getPollId(), url, holder.answerImage)
            }

            private fun onShowResultClick(holder: PollAnswerViewHolder, view: View) {
                holder.onAnswerWithPicturesClickListener.showResults(holder.answerId)
            }


            /**
             * Clears the model flag first, so a later rebind of the same answer does not show the
             * card again, since bindAnswer checks isMessageLaterVisible; it then hides the card
             * and calls pollImagesController.reset.
             */
            private fun hideMessageLater(holder: PollAnswerViewHolder) {
                holder.answerPoll.setMessageLaterVisible(false)
                holder.cardViewMessageLater?.run {
                    hide()
                }
                holder.pollImagesController.reset("")

            }

            private fun onVotesPanelClick(holder: PollAnswerViewHolder, view: View) {
                // Reached only from bindVotesSelectState when the user is not authorized.
                holder.onAnswerWithPicturesClickListener.openAuthorization()
            }

            private fun onSelectClick(holder: PollAnswerViewHolder, view: View) {
                holder.openAnswerDetails()
            }

            private fun onNoSelectionClick(holder: PollAnswerViewHolder, view: View) {
                // Reached only from bindSelectWithCount when the user is not authorized.
                holder.onAnswerWithPicturesClickListener.openAuthorization()
            }

            private fun onSelectLaterClick(holder: PollAnswerViewHolder, view: View) {
                holder.openAnswerDetails()
            }

            private fun onSelectAltClick(holder: PollAnswerViewHolder, view: View) {
                holder.openAnswerDetails()
            }

            private fun onSelectFinalClick(holder: PollAnswerViewHolder, view: View) {
                holder.openAnswerDetails()
            }

            private fun onMoreDetailsClick(holder: PollAnswerViewHolder, view: View) {
                // Opens the answer's action link; bindMoreDetails hides this button when that link
                // is empty.
                holder.onAnswerWithPicturesClickListener.openLink(holder.answerPoll.getAction())
            }

            private fun onBorderSelectClick(holder: PollAnswerViewHolder, view: View) {
                holder.openAnswerDetails()
            }

            private fun onBorderVotesClick(holder: PollAnswerViewHolder, view: View) {
                holder.openAnswerDetails()
            }

            private fun onVotesClick(holder: PollAnswerViewHolder, view: View) {
                holder.openAnswerDetails()
            }
        }


        /**
         * Reached when the poll is not finished, is allowed and is not published. When answered,
         * the label is centred and the count blanked; otherwise the count shows beside a
         * left-aligned label.
         */
        private fun bindSelectedState() {

            btnSelected.show()
            textViewMultiChoice.hide()
            votesCountText.text = votesCountString
            // Left-aligned gravity is the default and is overridden just below for answered polls.
            selectedText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            if (isAnswered) {
                selectedText.gravity = Gravity.CENTER
                votesCountText.text = ""
            } else {
                votesCountText.text = votesCountString
            }
            if (isSelected) {
                selectedText.text = "Вы выбрали"
                btnSelected.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, ColorResources.positive_color)
                )
            } else {
                btnSelected.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        ColorResources.selected_text_color
                    )
                )
                selectedText.text = "Выбрать"
                // Alpha is lowered only in the unselected branch; bindAnswer sets it back to 1 first.
                btnSelected.alpha = 0.5f
            }

        }

        /**
         * Not-finished branch: an allowed poll goes to bindFinishedState, any other poll to
         * bindPublishedState.
         */
        private fun bindVoteState() {
            if (isAllowed) bindFinishedState() else bindPublishedState()
        }

        /**
         * Finished, not allowed and not published; the answered flag picks between the two
         * select-button variants.
         */
        private fun showSelectionState() {
            btnSelected.show()
            textViewMultiChoice.hide()
            if (isAnswered) bindSelectAlt() else bindSelectLater()
        }

        /**
         * Finished branch: allowed leads to showResultState or bindSelectionState, not allowed to
         * bindVotesOpen or showSelectionState, with isPublished choosing the first option in each
         * pair.
         */
        private fun bindFinishedVoteState() {
            if (isAllowed) bindAllowedState() else bindRestrictedState()
        }

        private fun bindPublishedState() {
            if (isPublished) bindVotesChoice() else bindSelectWithVotes()
        }

        private fun bindRestrictedState() {
            if (isPublished) bindVotesOpen() else showSelectionState()
        }

        private fun bindFinishedState() {
            if (isPublished) bindVotesButton() else bindSelectedState()
        }

        private fun bindAllowedState() {
            if (isPublished) showResultState() else bindSelectionState()
        }

        private fun bindDescription() {
            // Description text is rendered as HTML, and links tapped inside it are routed to the
            // listener's openLink instead of being opened directly.
            tvDescription.setHtmlText(answerPoll.getDescription(), object : ScreenNavigator {
                override fun navigateTo(link: String) {
                    onAnswerWithPicturesClickListener.openLink(link)
                }
            })
        }

        // Multi-choice counter shown in place of the select button
        private fun bindVotesChoice() {
            btnSelected.hide()
            textViewMultiChoice.show()
            if (isAnswered) {
                textViewMultiChoice.text = votesCountString
            } else {
                textViewMultiChoice.text = votesCountString
            }
            // Selected answers get the positive colour, white text and an up-arrow drawable on the
            // left; bindAnswer clears the text colour and drawable again before the next bind.
            if (isSelected) {
                textViewMultiChoice.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        ColorResources.positive_color
                    )
                )
                textViewMultiChoice.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        android.R.color.white
                    )
                )
                textViewMultiChoice.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.ic_arrow_drop_up_white,
                    0,
                    0,
                    0
                )
            } else {
                textViewMultiChoice.setBackgroundResource(DrawableResources.border_text_view)
                // Faded state; bindAnswer sets alpha back to 1 before every bind.
                textViewMultiChoice.alpha = 0.5f
            }
        }

        /**
         * Finished, not allowed and published. When answered, only the visibility swap from button
         * to counter happens here.
         */
        private fun bindVotesOpen() {
            btnSelected.hide()
            textViewMultiChoice.show()
            if (!isAnswered) {
                textViewMultiChoice.text = votesCountString
                if (isSelected) {
                    textViewMultiChoice.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.positive_color
                        )
                    )
                    textViewMultiChoice.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.white
                        )
                    )
                    textViewMultiChoice.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResources.ic_arrow_drop_up_white,
                        0,
                        0,
                        0
                    )
                } else {
                    textViewMultiChoice.setBackgroundResource(DrawableResources.border_text_view)
                    // Tapping the unselected counter opens answer details through selectAnswer.
                    textViewMultiChoice.setOnClickListener { onBorderSelectClick(this, it) }
                }
            }
        }

        /**
         * Not finished, not allowed and not published; unlike bindSelectedState it has no answered
         * case and always shows the count with a left-aligned label.
         */
        private fun bindSelectWithVotes() {
            btnSelected.show()
            textViewMultiChoice.hide()
            votesCountText.text = votesCountString
            selectedText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            if (isSelected) {
                selectedText.text = "Вы выбрали"
                btnSelected.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, ColorResources.positive_color)
                )
            } else {
                btnSelected.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        ColorResources.selected_text_color
                    )
                )
                selectedText.text = "Выбрать"
                btnSelected.alpha = 0.5f
            }
        }

        /**
         * Finished, allowed and not published; the answered flag picks the final variant or the
         * one that shows the count.
         */
        fun bindSelectionState() {
            btnSelected.show()
            textViewMultiChoice.hide()
            if (isAnswered) bindSelectFinal() else bindSelectWithCount()
        }

        fun bindAnswer(answerPoll: AnswerPoll) {
            // Called on every bind, before any content is drawn.
            subscribeToFontRatio()
            // A rebound holder must not keep the faded or selected style of its previous answer.
            btnSelected.alpha = 1f
            textViewMultiChoice.alpha = 1f
            // Selected branches set white text and an arrow drawable, so both are reset to the
            // plain state here before the flags are read.
            textViewMultiChoice.setTextColor(ContextCompat.getColor(itemView.context, ColorResources.secondary_text_color))
            textViewMultiChoice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // The answer must be stored and the flags set before the bind methods run, because
            // they read these fields rather than their arguments.
            this.answerPoll = answerPoll
            pollState = imagesPollItem.settingsPoll
            isFinished = pollState.isFinished()
            isAllowed = pollState.isAllowed()
            isPublished = pollState.isPublished()
            isAnswered = pollState.isAnswered()
            // Poll-level flags come from the shared settings, while selection and voting-enabled
            // state come from the individual answer.
            isSelected = answerPoll.isSelected()
            isEnabled = answerPoll.isVotingEnabled()
            votesCountString = answerPoll.getVotesCount().toString()

            bindDescription()
            bindImage()
            bindMoreDetails()

            // Outcomes of the tree. When not finished: allowed and published gives
            // bindVotesButton, allowed only gives bindSelectedState, published only gives
            // bindVotesChoice, and neither gives bindSelectWithVotes. When finished: allowed and
            // published gives showResultState, allowed only gives bindSelectionState, published
            // only gives bindVotesOpen, and neither gives showSelectionState.
            if (isFinished) {
                bindFinishedVoteState()
            } else {
                bindVoteState()
            }
            tvDescription.setupSelectionMenu(onAnswerWithPicturesClickListener)

            // Cancels any pending hide and hides both message views before deciding, so a recycled
            // holder never shows the message of the answer it displayed before.
            cardViewMessageLater.removeCallbacks(hideRunnable)
            btnShowResult.hide()
            cardViewMessageLater.hide()
            // Only voted answers whose message-later flag is set show a message. The action text
            // is compared with two exact literals: the first shows the results button wired to
            // showResults(answerId), and the second shows the timed card. Any other text shows
            // neither.
            if (answerPoll.isVoted() && answerPoll.isMessageLaterVisible()) {

                if (answerPoll.getActionText() == "Смотреть результаты") {
                    btnShowResult.show()
                    messageText.text = answerPoll.getActionText()
                    messageText.setOnClickListener { onShowResultClick(this, it) }
                }
                if (answerPoll.getActionText() == "Результаты будут опубликованы по завершении опроса") {
                    messageLaterText.text = answerPoll.getActionText()
                    cardViewMessageLater.show()
                    // The card hides itself after 5000 ms through hideRunnable, which also clears
                    // the model flag.
                    cardViewMessageLater.postDelayed(hideRunnable, 5000)
                }
            }
        }

        /**
         * Builds the resized image URL from the answer's source URL, its intrinsic size and the
         * item width, then sizes the image view through a ConstraintLayout dimension ratio taken
         * from the poll settings.
         */
        private fun bindImage() {
            val pageRequest = PageRequest(
                answerPoll.getUrl(),
                answerPoll.getWidth(),
                answerPoll.getHeight(),
                itemWidth
            )
            // For example, ratio settings of 16 and 9 give "16:9", which matches neither listed
            // ratio, so the top padding view is hidden and the image height is set to 0 so that
            // the ratio constraint sets it.
            var dimensionRatio =
                "${imagesPollItem.settingsPoll.getRatioWidth()}:${imagesPollItem.settingsPoll.getRatioHeight()}"
            if (dimensionRatio != "9:16" && dimensionRatio != "2:3") {
                viewPaddingTop.hide()
                answerImage.layoutParams.height = 0
            } else {
                // For "9:16" and "2:3" the top padding view stays visible, and the height set by
                // the layout is left unchanged.
                viewPaddingTop.show()
            }

            // Constraints are cloned and re-applied on every bind because a reused holder may need
            // a different ratio than its previous poll.
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootLayout)
            constraintSet.setDimensionRatio(answerImage.id, dimensionRatio)
            constraintSet.applyTo(rootLayout)
            val imgUrl = DateImageUtils.getResizedUrl(pageRequest)
            loadImage(imgUrl)
            // The listener captures the URL of this bind; rebinding replaces it, so a click always
            // opens the current image.
            answerImage.setOnClickListener {
                onImageClick(this, imgUrl, it)
            }
        }

        /**
         * Reached for a finished poll that is neither allowed nor published and not yet answered.
         * An enabled answer shows the count and a label by selection; a disabled one shows the
         * unselected label, and tapping it opens details.
         */
        private fun bindSelectLater() {
            if (isEnabled) {
                selectedText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                votesCountText.text = votesCountString
                if (isSelected) {
                    selectedText.text = "Вы выбрали"
                    btnSelected.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, ColorResources.positive_color)
                    )
                } else {
                    selectedText.text = "Выбрать"
                    btnSelected.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.selected_text_color
                        )
                    )
                    btnSelected.alpha = 0.5f
                }
            } else {
                selectedText.text = "Выбрать"
                selectedText.setOnClickListener { onSelectLaterClick(this, it) }
            }
        }

        /**
         * Same split as bindSelectLater for answered polls, except that the count is blanked and
         * the label centred in every case.
         */
        private fun bindSelectAlt() {
            votesCountText.text = ""
            selectedText.gravity = Gravity.CENTER
            if (isEnabled) {
                if (isSelected) {
                    selectedText.text = "Вы выбрали"
                    btnSelected.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.positive_color
                        )
                    )
                } else {
                    selectedText.text = "Выбрать"
                    btnSelected.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.selected_text_color
                        )
                    )
                    btnSelected.alpha = 0.5f
                }
            } else {
                selectedText.text = "Выбрать"
                selectedText.setOnClickListener { onSelectAltClick(this, it) }
            }
        }

        /**
         * Finished, allowed, not published and answered. Authorized users see the selection
         * styling, faded only when voting is enabled. Others get a centred label, and tapping it
         * opens details rather than authorization.
         */
        private fun bindSelectFinal() {
            if (authFacade.isAuthorized()) {
                if (isSelected) {
                    selectedText.text = "Вы выбрали"
                    selectedText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    btnSelected.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.positive_color
                        )
                    )
                } else {
                    btnSelected.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.selected_text_color
                        )
                    )
                    selectedText.text = "Выбрать"
                    if (isEnabled) {
                        btnSelected.alpha = 0.5f
                    }
                }
            } else {
                selectedText.text = "Выбрать"
                selectedText.gravity = Gravity.CENTER
                selectedText.setOnClickListener { onSelectFinalClick(this, it) }
            }
        }

        /**
         * Finished, allowed, not published and not answered. Authorized users who selected this
         * answer see the count; unselected and enabled shows the count faded; unselected and
         * disabled opens details on tap. Unauthorized users are sent to authorization on tap.
         */
        private fun bindSelectWithCount() {
            if (authFacade.isAuthorized()) {
                if (isSelected) {
                    votesCountText.text = votesCountString
                    selectedText.text = "Вы выбрали"
                    selectedText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    btnSelected.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.positive_color
                        )
                    )
                } else {
                    btnSelected.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.selected_text_color
                        )
                    )
                    selectedText.text = "Выбрать"
                    if (isEnabled) {
                        votesCountText.text = votesCountString
                        selectedText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        btnSelected.alpha = 0.5f
                    } else {
                        selectedText.setOnClickListener { onSelectClick(this, it) }
                    }
                }
            } else {
                selectedText.text = "Выбрать"
                selectedText.gravity = Gravity.CENTER
                selectedText.setOnClickListener { onNoSelectionClick(this, it) }
            }
        }

        /**
         * Glide loads without a fade and centre-crops into the image view; loading into the same
         * ImageView replaces any earlier request for it, so a recycled card does not receive the
         * previous picture.
         */
        private fun loadImage(url: String) {
            var imageRequest = RequestOptions().dontAnimate().centerCrop()
            Glide.with(itemView.context)
                .load(Uri.parse(url)).apply(imageRequest).into(answerImage)
        }


        private fun bindMoreDetails() {
            // Visibility follows whether the action link is empty, and the listener is attached
            // either way.
            if (answerPoll.getAction().isEmpty()) btnMoreDetails.hide() else btnMoreDetails.show()
            btnMoreDetails.setOnClickListener { onMoreDetailsClick(this, it) }

        }

        /**
         * Used by showResultState when the poll is not answered. Authorized users open details by
         * tapping the counter; the unselected branch swaps in onBorderVotesClick, which also opens
         * details. Unauthorized users are sent to authorization.
         */
        private fun bindVotesSelectState() {
            if (authFacade.isAuthorized()) {
                textViewMultiChoice.text = votesCountString
                textViewMultiChoice.setOnClickListener { onVotesClick(this, it) }
                if (isSelected) {
                    textViewMultiChoice.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.positive_color
                        )
                    )
                    textViewMultiChoice.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.white
                        )
                    )
                    textViewMultiChoice.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResources.ic_arrow_drop_up_white,
                        0,
                        0,
                        0
                    )
                } else {
                    textViewMultiChoice.setBackgroundResource(DrawableResources.border_text_view)
                    textViewMultiChoice.setOnClickListener { onBorderVotesClick(this, it) }
                }
            } else {
                textViewMultiChoice.text = votesCountString
                textViewMultiChoice.setOnClickListener { onVotesPanelClick(this, it) }
            }
        }

        /**
         * Not finished, allowed and published. An answered poll shows "0" instead of the real
         * count, an unanswered poll shows the count; in both cases the selected answer is
         * highlighted and the others are faded.
         */
        private fun bindVotesButton() {
            btnSelected.hide()
            textViewMultiChoice.show()
            if (isAnswered) {
                textViewMultiChoice.text = "0"
                if (isSelected) {
                    textViewMultiChoice.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.positive_color
                        )
                    )
                    textViewMultiChoice.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.white
                        )
                    )
                    textViewMultiChoice.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResources.ic_arrow_drop_up_white,
                        0,
                        0,
                        0
                    )
                } else {
                    textViewMultiChoice.setBackgroundResource(DrawableResources.border_text_view)
                    textViewMultiChoice.alpha = 0.5f
                }
            } else {
                textViewMultiChoice.text = votesCountString
                if (isSelected) {
                    textViewMultiChoice.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.positive_color
                        )
                    )
                    textViewMultiChoice.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.white
                        )
                    )
                    textViewMultiChoice.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResources.ic_arrow_drop_up_white,
                        0,
                        0,
                        0
                    )
                } else {
                    textViewMultiChoice.setBackgroundResource(DrawableResources.border_text_view)
                    textViewMultiChoice.alpha = 0.5f
                }
            }
        }


        /**
         * Sends the answer id and its action text to the listener; most select and vote click
         * handlers end here.
         */
        fun openAnswerDetails() {
            onAnswerWithPicturesClickListener.selectAnswer(answerPoll.getId(), answerPoll.getActionText())
        }

        override fun recycle() {

        }

        /**
         * Each of the five scaled text views gets base size times ratio, rounded to whole pixels;
         * e.g. 42 px at ratio 1.15 is 48.3, which rounds to 48 px.
         */
        override fun applyFontRatio(ratio: Float) {
            textViewMultiChoice.setTextSize(TypedValue.COMPLEX_UNIT_PX, (multiChoiceTextSize * ratio).roundToInt().toFloat())
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (descriptionTextSize * ratio).roundToInt().toFloat())
            btnMoreDetails.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (moreDetailsTextSize * ratio).roundToInt().toFloat())
            votesCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (votesCountTextSize * ratio).roundToInt().toFloat())
            selectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (selectedTextSize * ratio).roundToInt().toFloat())
        }

        /**
         * Finished, allowed and published. When answered, the counter loses its compound padding
         * and only the selected answer is highlighted, with unselected ones getting the border but
         * no fade; when not answered, bindVotesSelectState takes over.
         */
        fun showResultState() {
            btnSelected.hide()
            textViewMultiChoice.show()
            if (isAnswered) {
                textViewMultiChoice.setCompoundDrawablePadding(0)
                if (isSelected) {
                    textViewMultiChoice.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.positive_color
                        )
                    )
                    textViewMultiChoice.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.white
                        )
                    )
                    textViewMultiChoice.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResources.ic_arrow_drop_up_white,
                        0,
                        0,
                        0
                    )
                } else {
                    textViewMultiChoice.setBackgroundResource(DrawableResources.border_text_view)


                }
            } else {
                bindVotesSelectState()
            }
        }
    }
}
