/*
 * Shows an interactive two-option yes/no test inside the details list. The holder is a
 * NewsEventListener driven by the ViewCallbacks controller: bindTestItem registers the holder and
 * passes it the test, and the controller then calls back into onError, onItemsLoaded,
 * onItemsUpdated, onItemClicked and onSettingsChanged to switch the one layout between screens.
 * Button clicks report back through the controller (onButtonClicked, updateVoteState,
 * onLoadingStarted). Links inside HTML text go out through the FrameListener, and images load
 * through Glide sized to the parent width.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.news.presentation.utils.saveViewAsJpeg
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.ColorRes
import unnamed.DateImageUtils
import unnamed.DetailsPhotoItem
import unnamed.DrawableResources
import unnamed.FrameListener
import unnamed.HtmlTextUtils
import unnamed.IdRes2
import unnamed.ImageUtils
import unnamed.LayoutIds
import unnamed.NewsEventListener
import unnamed.Option
import unnamed.Recyclable
import unnamed.ScreenNavigator
import unnamed.StringRes
import unnamed.ToastUtils
import unnamed.ViewCallbacks
import unnamed.ViewUtils
import unnamed.YesNoTest
import unnamed.YesNoTestAnswer
import unnamed.YesNoTestQuestion

/**
 * All holders share one controller, one link listener and one Glide RequestManager.
 */
class YesNoTestDelegate(
    private val listener: FrameListener,
    private val testController: ViewCallbacks,
    private val glide: RequestManager
) :
    AdapterDelegate<List<Any>>() {

    /**
     * width is the RecyclerView's width when the holder is created. Every photo request is resized
     * to it.
     */
    inner class YesNoTestViewHolder(itemView: View, private val width: Int) :
        RecyclerView.ViewHolder(itemView), NewsEventListener,
        Recyclable {

        private val titleView = itemView.findViewById<TextView>(IdRes2.title)
        private val photoFrame = itemView.findViewById<FrameLayout>(IdRes2.photoFrame)
        private val photoView = itemView.findViewById<ImageView>(IdRes2.photo)
        private val questionPhotoView = itemView.findViewById<ImageView>(IdRes2.questionPhoto)
        private val firstOptionButton =
            itemView.findViewById<MaterialButton>(IdRes2.firstOptionButton)
        private val secondOptionButton =
            itemView.findViewById<MaterialButton>(IdRes2.secondOptionButton)
        private val nextButton = itemView.findViewById<Button>(IdRes2.nextButton)
        private val resultGroup = itemView.findViewById<View>(IdRes2.resultGroup)
        private val logoView = itemView.findViewById<ImageView>(IdRes2.logo)
        private val resultView = itemView.findViewById<TextView>(IdRes2.result)
        private val resultTextView = itemView.findViewById<TextView>(IdRes2.resultText)
        private val shareView = itemView.findViewById<View>(IdRes2.share)
        private val refreshButton = itemView.findViewById<View>(IdRes2.refreshButton)

        /**
         * One instance per holder handles every link tapped in the title, the result text and the
         * start-screen description.
         */
        private val linkListener = YesNoTestLinkListener()


        /**
         * Loads without animation or transformation and uses Glide's automatic disk cache
         * strategy.
         */
        private fun loadImage(url: String, target: ImageView) {
            val requestOptions = RequestOptions().dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontTransform()
            glide.load(Uri.parse(url))
                .apply(requestOptions)
                .into(target)
        }

        /**
         * Renders the whole item view to a JPEG and shares it. If saving returns null, nothing is
         * shared.
         */
        private fun shareImage() {
            val file = saveViewAsJpeg(itemView)
            file?.let {
                ToastUtils.shareFile(itemView.context, it)
            }

        }

        /**
         * Builds a PageRequest from the photo's own dimensions and the holder width, then loads
         * the resized URL the utility derives from it.
         */
        private fun loadPhoto(photo: DetailsPhotoItem, target: ImageView) {
            val request =
                PageRequest(photo.imageUrl, photo.width, photo.height, width)
            val resizedUrl = DateImageUtils.getResizedUrl(request)
            loadImage(resizedUrl, target)
        }

        /**
         * Shows a start screen: the result area, question photo and option buttons are hidden, the
         * description goes into the title as HTML, and the next button reads start_test and calls
         * onButtonClicked.
         */
        override fun onError(description: String) {
            ViewUtils.setVisible(resultGroup, false)
            ViewUtils.setVisible(questionPhotoView, false)
            ViewUtils.setVisible(titleView, true)
            HtmlTextUtils.setHtmlText(titleView, description, linkListener)
            ViewUtils.setVisible(firstOptionButton, false)
            ViewUtils.setVisible(secondOptionButton, false)
            ViewUtils.setVisible(nextButton, true)
            nextButton.text = itemView.context.resources.getString(StringRes.start_test)
            nextButton.setOnClickListener { testController.onButtonClicked() }
        }

        /**
         * With a photo, a dark_blue_50 overlay sits above the loaded image. Without one, only a
         * colorPrimary foreground is set and the previous image is not cleared here.
         */
        override fun onSettingsChanged(photo: DetailsPhotoItem?) {
            if (photo != null) {
                photoFrame.foreground = ContextCompat.getDrawable(itemView.context, ColorRes.dark_blue_50)
                loadPhoto(photo, photoView)
            } else {
                photoFrame.foreground = ContextCompat.getDrawable(itemView.context, ColorRes.colorPrimary)
            }
        }

        /**
         * Hands the holder to showDetails before clearing both image views, so the controller is
         * informed on every recycle.
         */
        override fun recycle() {
            testController.showDetails(this)
            ImageUtils.clearImages(photoView, questionPhotoView)
        }

        /**
         * Switches to the result screen: every question control is hidden, the result group is
         * shown with the total, the result HTML text and the app logo.
         */
        override fun onItemClicked(yesNoTestResult: Option, total: String) {
            ViewUtils.setVisible(resultGroup, true)
            ViewUtils.setVisible(titleView, false)
            ViewUtils.setVisible(questionPhotoView, false)
            ViewUtils.setVisible(firstOptionButton, false)
            ViewUtils.setVisible(secondOptionButton, false)
            ViewUtils.setVisible(nextButton, false)

            logoView.setImageResource(DrawableResources.app_small_logo_light)

            resultView.text = total
            HtmlTextUtils.setHtmlText(
                resultTextView, yesNoTestResult.text,
                linkListener
            )
            // The photo is loaded only when it exists and has a non-empty URL. Otherwise the frame
            // and image keep whatever they last showed.
            val photo = yesNoTestResult.photo
            if (photo != null) {
                if (photo.imageUrl.isNotEmpty()) {
                    photoFrame.foreground =
                        ContextCompat.getDrawable(itemView.context, ColorRes.dark_blue_50)
                    loadPhoto(photo, photoView)
                }
            }
            // Refresh asks the controller to start loading again, and share captures the current
            // screen as an image.
            refreshButton.setOnClickListener { testController.onLoadingStarted() }
            shareView.setOnClickListener {
                shareImage()
            }
        }

        /**
         * Shows a new question with unanswered options. The result group is hidden and the title
         * shows the question text.
         */
        override fun onItemsLoaded(
            question: YesNoTestQuestion,
            answers: List<YesNoTestAnswer>
        ) {
            ViewUtils.setVisible(resultGroup, false)
            ViewUtils.setVisible(titleView, true)
            val photo = question.photo
            if (photo != null) {
                ViewUtils.setVisible(questionPhotoView, true)
                loadPhoto(photo, questionPhotoView)
            }
            HtmlTextUtils.setHtmlText(titleView, question.text, linkListener)
            val colorStateList = ContextCompat.getColorStateList(
                itemView.context,
                android.R.color.white
            )
            // Only the first two answers are used. With fewer than two, the option buttons keep
            // their previous visibility, text and listeners.
            if (answers.size >= 2) {
                ViewUtils.setVisible(firstOptionButton, true)
                firstOptionButton.text = answers[0].text
                firstOptionButton.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        android.R.color.transparent
                    )
                )
                firstOptionButton.setStrokeColor(colorStateList)
                // Each click reports the chosen id and whether it equals correctAnswerId, so the
                // controller decides what comes next.
                firstOptionButton.setOnClickListener {
                    testController.updateVoteState(
                        answers[0].id,
                        answers[0].id == question.correctAnswerId
                    )
                }
                ViewUtils.setVisible(secondOptionButton, true)
                secondOptionButton.text = answers[1].text
                secondOptionButton.setOnClickListener {
                    testController.updateVoteState(
                        answers[1].id,
                        answers[1].id == question.correctAnswerId
                    )
                }
                secondOptionButton.setStrokeColor(colorStateList)
                secondOptionButton.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        android.R.color.transparent
                    )
                )
            }
            // INVISIBLE keeps the next button's space in the layout while the question is
            // unanswered.
            nextButton.visibility = View.INVISIBLE
        }

        /**
         * Shows the question after a vote. The clicked option is filled green or red, and both
         * options stop responding.
         */
        override fun onItemsUpdated(
            question: YesNoTestQuestion,
            answers: List<YesNoTestAnswer>,
            clickedId: Int
        ) {
            ViewUtils.setVisible(resultGroup, false)
            val photo = question.photo
            if (photo != null) {
                ViewUtils.setVisible(questionPhotoView, true)
                loadPhoto(photo, questionPhotoView)
            }

            HtmlTextUtils.setHtmlText(titleView, question.text, linkListener)
            val colorStateList = ContextCompat.getColorStateList(
                itemView.context, android.R.color.transparent
            )

            // positive_color when the clicked id is the correct one, otherwise negative_color.
            val color = if (clickedId == question.correctAnswerId) {
                ContextCompat.getColor(itemView.context, ColorRes.positive_color)
            } else {
                ContextCompat.getColor(itemView.context, ColorRes.negative_color)
            }

            if (answers.size >= 2) {
                ViewUtils.setVisible(firstOptionButton, true)
                firstOptionButton.text = answers[0].text
                // Empty listeners replace the voting listeners, so a second vote on the same
                // question is not possible.
                firstOptionButton.setOnClickListener { }
                ViewUtils.setVisible(secondOptionButton, true)
                secondOptionButton.text = answers[1].text
                secondOptionButton.setOnClickListener { }
                // Only the first answer is checked; any other clickedId colours the second button,
                // and the unclicked button keeps its current styling.
                if (answers[0].id == clickedId) {
                    firstOptionButton.setBackgroundColor(color)
                    firstOptionButton.setStrokeColor(colorStateList)
                } else {
                    secondOptionButton.setBackgroundColor(color)
                    secondOptionButton.setStrokeColor(colorStateList)
                }
            }
            // The next button now reads next_question and again calls onButtonClicked to advance.
            ViewUtils.setVisible(nextButton, true)
            nextButton.text = itemView.context.resources.getString(StringRes.next_question)
            nextButton.setOnClickListener { testController.onButtonClicked() }
        }

        /**
         * Registers this holder with the controller first and only then passes the test item. The
         * YesNoTest content is never read here, so the screen only changes when the controller
         * calls back.
         */
        fun bindTestItem(testItem: YesNoTest) {
            testController.showItems(this)
            testController.showError(testItem)
        }

        /**
         * Forwards every navigation request from HTML text to the outer delegate's FrameListener.
         */
        private inner class YesNoTestLinkListener : ScreenNavigator {
            override fun navigateTo(link: String) {
                listener.openLink(link)
            }
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is YesNoTest
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // parent.width is read at creation, so it reflects the RecyclerView's layout at that
        // moment and is not updated on later binds.
        return YesNoTestViewHolder(
            ViewUtils.inflate(
                parent,
                LayoutIds.details_item_yes_no_test
            ), parent.width
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val viewHolder = holder as YesNoTestViewHolder
        viewHolder.bindTestItem(items[position] as YesNoTest)
    }
}
