/*
 * Renders a quiz entry: an HTML question, an optional image sized to the parent width, and a
 * nested list of answers. Every holder's answer list draws from one shared RecycledViewPool. The
 * chosen answer is stored in testController under the item's testId, and on bind lookup restores
 * it. When testController invokes the holder's run callback, all answers return to the unanswered
 * state. A holder registers that callback at the end of bindTest and removes it in recycle.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.Collections
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.news.presentation.ui.adapter.AnswersAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.DetailsPhotoItem
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.PageCache
import unnamed.RatingViewHolderCallbacks
import unnamed.TestAnswer
import unnamed.TestItem
import unnamed.AnswerStatus
import unnamed.clearImages
import unnamed.computeSize
import unnamed.getResizedUrl
import unnamed.inflate
import unnamed.setHtmlText

class TestItemDelegate constructor(
    private val testController: PageCache,
    private val glide: RequestManager
) : AdapterDelegate<List<Any>>() {

    /**
     * One pool for every holder this delegate creates, so answer rows can move between the lists
     * of different tests.
     */
    private val recycledViewPool: RecyclerView.RecycledViewPool =
        RecyclerView.RecycledViewPool()

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent's width at creation time becomes the holder's target width for image sizing.
        return TestViewHolder(
            parent.inflate(LayoutIds.details_item_test),
            parent.width,
            recycledViewPool
        )
    }

    protected override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is TestItem
    }

    protected override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as TestViewHolder).bindTest(items[position] as TestItem)
    }

    private inner class TestViewHolder constructor(
        itemView: View,
        private val width: Int,
        pool: RecyclerView.RecycledViewPool
    ) :
        RecyclerView.ViewHolder(itemView), PageCache.Callback,
        RatingViewHolderCallbacks {

        private val questionView: TextView =
            itemView.findViewById<TextView>(IdRes2.testQuestion)
        private val photoView: ImageView = itemView.findViewById<ImageView>(IdRes2.photo)
        private val answerList: RecyclerView =
            itemView.findViewById<RecyclerView>(IdRes2.answerList)
        private var testItem: TestItem? = null
        private var answersAdapter: AnswersAdapter? = null

        init {
            answerList.layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            answerList.setRecycledViewPool(pool)
        }

        /**
         * Changes each answer object's status in place and returns a new list holding the same
         * objects. For example, with selectedId 3 and ids 1 and 3, id 3 becomes ANSWERED and id 1
         * UNANSWERED. An id that matches no answer marks all of them UNANSWERED.
         */
        private fun updateAnswerStates(selectedId: Int, answers: List<TestAnswer>): List<TestAnswer> {
            val newAnswers: MutableList<TestAnswer> =
                ArrayList<TestAnswer>()
            for (answer: TestAnswer in answers) {
                // -1 means that no answer has been selected yet
                if (selectedId == -1) {
                    answer.answerStatus = AnswerStatus.SHOWED
                } else if (selectedId == answer.answerId) {
                    answer.answerStatus = AnswerStatus.ANSWERED
                } else {
                    answer.answerStatus = AnswerStatus.UNANSWERED
                }
                newAnswers.add(answer)
            }
            return newAnswers
        }

        private fun loadPhoto(imageUrl: String) {
            // Plays no animation, keeps the decoded resource in Glide's disk cache and applies no
            // transformation, so the image is drawn into the sized view as loaded.
            val options: RequestOptions = RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
            glide
                .load(Uri.parse(imageUrl))
                .apply(options)
                .into(photoView)
        }

        private fun showAnswers(selectedId: Int, answers: List<TestAnswer>) {
            val answerItems = updateAnswerStates(selectedId, answers)
            // The adapter is null until bindTest creates one; a full refresh is used because every
            // answer's status may have changed.
            answersAdapter?.setAnswers(answerItems)
            answersAdapter?.notifyDataSetChanged()
        }

        /**
         * Unregisters from testController so a recycled holder no longer gets run calls, and
         * clears the loaded image from the view.
         */
        override fun recycle() {
            testController.removeCallback(this)
            clearImages(photoView)
        }

        /**
         * Resets to the no-selection state using the currently bound test, or an empty list if
         * none has been bound yet.
         */
        override fun run() {
            val answers: List<TestAnswer> = testItem?.answerList ?: Collections.emptyList()
            showAnswers(-1, answers)
        }

        fun bindTest(testItem: TestItem) {
            this.testItem = testItem
            setHtmlText(questionView, testItem.testQuestion, null)

            val pollImage: DetailsPhotoItem? = testItem.pollImage
            if (pollImage != null) {
                photoView.visibility = View.VISIBLE
                val pageRequest =
                    PageRequest(
                        pollImage.imageUrl,
                        pollImage.width,
                        pollImage.height,
                        this.width
                    )

                // The view's size is set from computeSize before loading starts, so the row has
                // its final height while the image downloads.
                val computedImageSize: Pair<Int, Int> = computeSize(pageRequest)
                photoView.layoutParams.width = computedImageSize.first
                photoView.layoutParams.height = computedImageSize.second
                val resizedUrl = getResizedUrl(pageRequest)
                loadPhoto(resizedUrl)
            } else {
                photoView.visibility = View.GONE
            }
            // A new adapter is made on every bind. A tap redraws the answers first and then stores
            // the testId, the selected id, the holder's position and whether the answer was
            // correct.
            answersAdapter = AnswersAdapter { selectedId: Int, answers: List<TestAnswer>, isCorrect: Boolean ->
                showAnswers(selectedId, answers)
                testController.store(testItem.testId, selectedId, adapterPosition, isCorrect)
            }
            answerList.adapter = answersAdapter
            // The stored selection is restored here; a lookup result of -1 draws every answer as
            // SHOWED.
            val index: Int = testController.lookup(testItem.testId)
            showAnswers(index, testItem.answerList)
            // Registered only after the stored state is drawn, so a run call cannot be overwritten
            // by the restore above.
            testController.addCallback(this)
        }
    }
}
