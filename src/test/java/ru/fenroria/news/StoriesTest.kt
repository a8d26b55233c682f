/*
 * Opens the digest in the launcher activity and checks its photo and video of the day and its
 * stories. Views are searched only among shown views, by text or by a predicate. Rows further down
 * are reached by scrolling the digest's RecyclerView 400 px at a time. Activities started from a
 * row are taken from the activity's shadow and built by opened(). story() pauses the Choreographer
 * so slide timers advance only as idle() moves the clock, and @After unpauses it for later tests.
 * Viewed state and reactions are read back from the news Realm.
 */
package ru.fenroria.news

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm
import io.realm.RealmConfiguration
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject
import ru.fenroria.news.lib.news.presentation.ui.activity.DigestPhotoActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.DigestVideoActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.customview.StoryPagerAdapter
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.NewStoriesActivity
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity

/** The digest's photo and video of the day and its stories, on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoriesTest : BackendTest() {

    /**
     * Fifteen rounds of 50 ms looper time plus 50 ms of real sleep.
     */
    private fun idle() = repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    private fun digest(): Pair<BottomBarNavigationActivity, RecyclerView> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().get()
        idleUntilDigest(activity)
        idle()
        return activity to activity.findViewById(R.id.detailsRecyclerView)
    }

    /**
     * Depth-first list of texts from shown views only. isShown is false when the view or any
     * ancestor is not visible, so hidden subtrees are skipped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first shown TextView, in depth-first order, whose whole text equals the given string.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun shown(view: View, test: (View) -> Boolean): View? = when {
        !view.isShown -> null
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), test) }
        else -> null
    }

    /**
     * Maps a record's header to the photo caption the photo page must show. A header missing from
     * the map yields null, and that check fails.
     */
    private val captions = mapOf("В городе открыли новый мост через реку" to "Новый мост",
        "Ночью выпадет до десяти сантиметров снега" to "Снегоуборочная техника",
        "В парке открыли лыжную трассу с подсветкой" to "Лыжная трасса", "На площади залили большой каток" to "Каток")

    /** A finger's short press and release on [view]. */
    private fun touch(view: View) {
        // Both events share the same down time, and the up follows 50 ms later at (5, 5), near the
        // view's top-left corner, as a short tap.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle()
    }

    /** The activity [from] started last, created and shown. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        // Only the most recent start-for-result is examined. Its class must match before the
        // activity is built and set up.
        val started = shadowOf(from).nextStartedActivityForResult?.intent ?: error("nothing started")
        assertEquals(type.name, started.component?.className)
        return Robolectric.buildActivity(type, started).setup().get().also { idle() }
    }

    @Test
    fun thePhotoAndTheVideoOfTheDayOpenOnTheDigestsRecords() {
        val (activity, list) = digest()
        // a photo of the day: a photo beside its share button
        val isPhoto = { v: View -> v.id == R.id.share && (v.parent as View).findViewById<View>(R.id.mainPhoto) != null }
        var photo: View? = null
        // Up to 40 steps: search the shown views, scroll 400 px, idle. Once found, the remaining
        // steps do nothing, so photo keeps the first match.
        repeat(40) { if (photo == null) { photo = shown(list, isPhoto); list.scrollBy(0, 400); idle() } }
        val row = (photo ?: error("no photo of the day in the digest")).parent as View
        val title = row.findViewById<TextView>(R.id.title).text.toString()
        // The row itself is clicked, not its share button.
        row.performClick()
        idle()
        val page = opened(activity, DigestPhotoActivity::class.java)
        val shown = texts(page.window.decorView)
        // the record's header and its photo's caption (seed.json)
        assertTrue(shown.toString(), title in shown)
        assertTrue(shown.toString(), shown.any { it == captions[title] })
        // the video of the day: its play button opens the video's page
        var play: View? = null
        repeat(40) { if (play == null) { play = shown(list) { it.id == R.id.playBackIcon }; list.scrollBy(0, 400); idle() } }
        val header = ((play ?: error("no video of the day")).parent as View).findViewById<TextView>(R.id.title).text.toString()
        // play is a var captured by the lambda above, so it cannot be smart-cast and needs !!.
        play!!.performClick()
        idle()
        val video = texts(opened(activity, DigestVideoActivity::class.java).window.decorView)
        assertTrue(video.toString(), header in video)
    }

    @After
    fun unpause() = ShadowChoreographer.setPaused(false)

    /** The digest's first story, opened from the strip. */
    private fun story(): NewStoriesActivity {
        val (activity, list) = digest()
        idleUntil(activity) { find(list, "Мост за минуту") != null }
        var title = find(list, "Мост за минуту") ?: error("no story in ${texts(list)}")
        // Climbs to the view that is a direct child of the strip's RecyclerView, so the touch
        // reaches the whole story item.
        while (title.parent !is RecyclerView) title = title.parent as View
        // Frames come as the clock moves (unpaused, Robolectric runs a slide's 5 s timer out at once).
        ShadowChoreographer.setPaused(true)
        touch(title)
        return opened(activity, NewStoriesActivity::class.java)
    }

    @Test
    fun aStoryOpensAdvancesOnATapIsMarkedViewedAndKeepsAReaction() {
        val stories = story()
        val pager = stories.viewPager
        // Looked up again on each call, because the pager's current item changes after a tap.
        val page = { (pager.adapter as StoryPagerAdapter).findFragmentByPosition(pager, pager.currentItem)!!.requireView() }
        assertTrue(texts(page()).toString(), find(page(), "Мост строили три года") != null)
        touch(page().findViewById(R.id.next))
        assertTrue(texts(page()).toString(), find(page(), "По нему уже ходят трамваи") != null)
        // a reaction to the slide: stored on it (the app sends none to the server)
        page().findViewById<View>(R.id.imageLikeCounter).performClick()
        // Gives the reaction's write time to finish before the Realm is read.
        Thread.sleep(600)
        idle()
        // Opens the news Realm file by name with schema version 13, the version this check expects
        // the app's own configuration to use.
        val realm = Realm.getInstance(RealmConfiguration.Builder().name("ngs.news.realm.news.db").schemaVersion(13).build())
        assertTrue(realm.where(StoriesStoredObject::class.java).equalTo("id", 1L).findFirst()!!.isViewed)
        // Story 1 must be marked viewed, and slide 12 must carry the status "like".
        assertEquals("like", realm.where(SlideStoredObject::class.java).equalTo("id", 12L).findFirst()!!.status)
    }

    @Test
    fun aStoryClosesOnALongDragDownOnly() {
        val stories = story()
        // a finger drawn down the story by dy pixels, in ten steps
        val drag = { dy: Int ->
            val (x, y) = stories.window.decorView.let { it.width * 0.75f to it.height / 2f }
            val t = SystemClock.uptimeMillis()
            stories.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            for (i in 1..10) stories.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0))
            stories.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0))
            idle()
        }
        // A 40 px drag must leave the story open and a 300 px drag must close it, so the closing
        // threshold lies between the two.
        drag(40)
        assertFalse(stories.isFinishing)
        drag(300)
        assertTrue(stories.isFinishing)
    }
}
