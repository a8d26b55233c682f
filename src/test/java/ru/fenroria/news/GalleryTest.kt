/*
 * Robolectric tests, on a fixed 360 by 640 dp xhdpi screen, that open article 1001 through a view
 * intent and tap its media rows. A photo slide opens the gallery screen; a video row opens a video
 * player screen; a tap on an embedded web page opens it in a full-screen web view. row() scrolls
 * the shown article page until a laid-out row passes a predicate, and top() returns the fragment
 * on top of the news tab after each tap.
 */
package ru.fenroria.news

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.fenroria.news.lib.news.presentation.ui.fragment.GalleryFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.IframeVideoFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoViewFragment
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity

/** An article's photos, videos and embedded players, opened from an article on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GalleryTest : BackendTest() {

    /**
     * 20 rounds of 100 ms looper time plus 50 ms real sleep, so background loads finish and what
     * they post runs.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    private lateinit var activity: BottomBarNavigationActivity

    /** The news tab's top screen. */
    private fun top(): Fragment = activity.supportFragmentManager.findFragmentByTag("news")!!
        .childFragmentManager.findFragmentById(R.id.tab_container)!!

    /**
     * Builds a new activity on every call; the test reads it through the field afterwards.
     */
    private fun open(id: Long) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://news42.example/text/politics/$id/"))
        activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().get()
        idleUntilArticle(activity)
        idle()
    }

    /** The article's row that [has] finds, scrolled to. */
    private fun row(has: (View) -> Boolean): View {
        // The resumed page is the one on screen, since the pager keeps its neighbours as children
        // too.
        val page = top().childFragmentManager.fragments.filterIsInstance<NewsDetailsFragment>().first { it.isResumed }
        val list = page.requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)
        for (i in 0 until list.adapter!!.itemCount) {
            // A row exists as a view only once laid out, so each position is scrolled to and the
            // looper idled before its holder is read. A null holder is skipped, and the first row
            // that passes is returned.
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf(has)?.let { return it }
        }
        // Reached when no position in the adapter yields a row that passes the predicate.
        throw AssertionError("no such row")
    }

    @Test
    fun aGalleryOpensOnTheTappedPhotoAndPagesToTheNext() {
        open(1001)
        // The row holding a page indicator is the gallery. ViewPager children are not kept in page
        // order, so the child with the smallest left edge is taken as the first slide.
        val slides = row { it.findViewById<View>(R.id.circlePageIndicator) != null }.findViewById<ViewPager>(R.id.galleryPager)
        (0 until slides.childCount).map { slides.getChildAt(it) }.minByOrNull { it.left }!!
            .findViewById<View>(R.id.slideImage).performClick()
        idle()
        val view = (top() as GalleryFragment).requireView()
        // The counter and the caption joined by a space, matching the asserted strings.
        fun shown() = view.findViewById<TextView>(R.id.counter).text.toString() + " " + view.findViewById<TextView>(R.id.imageCaption).text
        // The article's photos in order: its single photo, then the gallery's two.
        assertEquals("2 из 3 Мост днём", shown())
        // Pages forward without a swipe gesture.
        view.findViewById<ViewPager>(R.id.galleryPager).currentItem += 1
        idle()
        assertEquals("3 из 3 Мост ночью", shown())
    }

    @Test
    fun aVideoAndAnEmbeddedPlayerOpenOnTheirBlocksAddresses() {
        open(1001)
        // The row whose title matches is the video block; tapping it opens the video screen.
        row { it.findViewById<TextView>(R.id.title)?.text?.toString() == "Первый трамвай на мосту" }.performClick()
        idle()
        val video = (top() as VideoViewFragment).requireView().findViewById<VideoView>(R.id.videoView)
        // The shadow VideoView records the path it was given.
        assertEquals("https://video.news42.example/most.mp4", shadowOf(video).videoPath)
        activity.onBackPressed()
        idle()
        // a tap on the embedded page opens it full screen
        val frame = row { it.findViewById<View>(R.id.iFrameView) != null }.findViewById<WebView>(R.id.webContainer)
        // A down and then an up event 50 ms later, at the same point and with the same down time,
        // form a tap for the web view's touch handling.
        val t = SystemClock.uptimeMillis()
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle()
        val page = (top() as IframeVideoFragment).requireView().findViewById<WebView>(R.id.webView)
        // The shadow WebView records the last address it was asked to load.
        assertEquals("https://maps.news42.example/most", shadowOf(page).lastLoadedUrl)
    }
}
