/*
 * Shows a test result in the details list: a title from the TestResultItem, a result and its text
 * from testController.snapshot(), an optional resized photo, and refresh and share buttons. When
 * the snapshot is null the container's height is set to 0. Otherwise it wraps its content and the
 * holder registers itself as a PageCache.Callback, whose run collapses the container again.
 * recycle removes that callback and clears the photo. Sharing draws the container into a JPEG and
 * hands the file to shareFile.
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
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.news.presentation.utils.saveViewAsJpeg
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.FrameListener
import unnamed.PageCache
import unnamed.R
import unnamed.Recyclable
import com.bumptech.glide.request.RequestOptions
import unnamed.ScreenNavigator
import unnamed.TestResultItem
import unnamed.clearImages
import unnamed.inflate
import unnamed.getResizedUrl
import unnamed.setHtmlText
import unnamed.shareFile

class TestResultDelegate(
    private val listener: FrameListener,
    private val testController: PageCache,
    private val glide: RequestManager
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TestResultViewHolder(parent.inflate(R.layout.details_item_test_result), parent.width)
    }

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        return items[i] is TestResultItem
    }

    override fun onBindViewHolder(items: List<Any>, i: Int, viewHolder: RecyclerView.ViewHolder, list: List<Any>) {
        (viewHolder as TestResultViewHolder).bindTestResult(items[i] as TestResultItem)
    }

    internal inner class TestResultViewHolder(itemView: View, private val width: Int) : RecyclerView.ViewHolder(itemView), PageCache.Callback, Recyclable {

        private val testResultContainer: View = itemView.findViewById(R.id.testResultContainer)
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val resultView: TextView = itemView.findViewById(R.id.result)
        private val resultTextView: TextView = itemView.findViewById(R.id.resultText)
        private val photoFrame: FrameLayout = itemView.findViewById(R.id.photoFrame)
        private val photoView: ImageView = itemView.findViewById(R.id.photo)
        private val logoView: ImageView = itemView.findViewById(R.id.logo)
        private val refreshButton: Button = itemView.findViewById(R.id.refreshButton)
        private val shareButton: View = itemView.findViewById(R.id.share)

        private fun loadPhoto(photo: String) {
            // No crossfade, and Glide picks the disk cache strategy for the source.
            val options = RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            glide.load(Uri.parse(photo)).apply(options).into(photoView)
        }

        private fun shareScreenshot() {
            // A null file means the view could not be saved, and then nothing is shared.
            val file = saveViewAsJpeg(testResultContainer);
            if (file != null) {
                val context = this.itemView.context
                shareFile(context, file)
            }
        }

        override fun recycle() {
            // Unregistering here keeps the controller from calling run on a holder that now shows
            // another row.
            testController.removeCallback(this);
            clearImages(photoView);
        }

        /**
         * Invoked through PageCache.Callback. It collapses the container to zero height, and
         * requestLayout is needed because changing layoutParams alone does not trigger a new
         * measure.
         */
        override fun run() {
            val layoutParams = testResultContainer.layoutParams;
            layoutParams.height = 0;
            testResultContainer.requestLayout();
        }

        fun bindTestResult(testResultItem: TestResultItem) {
            val test = testController.snapshot();
            // With no test result the row takes no space; the other views keep their previous
            // content.
            if (test == null) {
                val layoutParams = testResultContainer.layoutParams;
                layoutParams.height = 0;
            } else {
                val layoutParams = testResultContainer.layoutParams;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                logoView.setImageResource(R.drawable.app_small_logo_light);

                val linkListener = object : ScreenNavigator {
                    override fun navigateTo(link: String) {
                        listener.openLink(link);
                    }
                }

                setHtmlText(titleView, testResultItem.title, linkListener);
                resultView.text = test.result;
                setHtmlText(resultTextView, test.title, linkListener);

                val photoObject = test.resultImage;
                if (photoObject != null) {
                    // The foreground overlay depends on whether a result image exists:
                    // dark_blue_50 over a photo, colorPrimary otherwise.
                    photoFrame.foreground = ContextCompat.getDrawable(itemView.context, R.color.dark_blue_50);
                    // The image's own width and height plus the list width go into a PageRequest,
                    // and getResizedUrl turns it into the URL that is loaded.
                    val options = PageRequest(photoObject.imageUrl, photoObject.width, photoObject.height, width)
                    loadPhoto(getResizedUrl(options))
                } else {
                    photoFrame.foreground = ContextCompat.getDrawable(itemView.context, R.color.colorPrimary);
                }

                // Refresh goes to the controller; the share button captures the current look of
                // the container.
                refreshButton.setOnClickListener { testController.refresh() }
                shareButton.setOnClickListener { shareScreenshot() }

                // Registered only when a result is shown, so a collapsed row never receives run
                // callbacks.
                testController.addCallback(this);
            }
        }
    }
}
