/*
 * Checks the rate prompt in two ways: through real launches of the launcher activity together with
 * the prompt row an article list binds, and directly through AppRatePolicy over its own
 * AppRatePreferences. The first test depends on the app counting launches: the row is hidden after
 * one launch and shown after three. Two positive answers then hide the row for good. The second
 * test writes AppRateData states into the store and follows when shouldShowPrompt turns true.
 */
package ru.fenroria.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity
import unnamed.AppRateAdapter
import unnamed.AppRateData
import unnamed.AppRateItem
import unnamed.AppRatePolicy
import unnamed.AppRatePreferences

/** The rate prompt (job 37): the launches counted by the launcher, the row an article shows, the answers. */
@RunWith(RobolectricTestRunner::class)
class AppRateTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication() as NuevoApp

    private fun launch() = Robolectric.buildActivity(BottomBarNavigationActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        .also { repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30) } }

    /** The rate row as an article's list binds it (NewsDetailsAdapter holds AppRateAdapter). */
    private fun articleRow(parent: FrameLayout): View {
        // Each call builds a fresh single-delegate adapter around AppRateAdapter and binds one
        // AppRateItem, so the row reflects the store's current state.
        val adapter = ListDelegationAdapter<List<Any>>(AppRateAdapter(app.coreApplicationComponent.getNotificationStore()))
        adapter.items = listOf(AppRateItem())
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder.itemView
    }

    private fun View.shows() = findViewById<View>(R.id.question).visibility == View.VISIBLE

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun thePromptComesInAnArticleAfterTheThirdLaunchAndTheAnswersLeadThroughIt() {
        // This is launch one, and its activity serves as the context for the row's parent.
        val parent = FrameLayout(launch())
        assertFalse(articleRow(parent).shows())
        launch()
        launch()
        val row = articleRow(parent)
        // After two more launches, three in all, the row shows its question.
        assertTrue(row.shows())
        assertEquals(app.getString(R.string.do_you_like_the_app, app.appName), row.text(R.id.question))
        row.findViewById<View>(R.id.positiveButton).performClick()
        assertEquals(app.getString(R.string.rate_the_app), row.text(R.id.question))
        // The first positive answer turned the question into the rate request; the second answer
        // hides the row.
        row.findViewById<View>(R.id.positiveButton).performClick()
        assertFalse(row.shows())
        // Answered: the next article shows no prompt.
        assertFalse(articleRow(parent).shows())
        // The stored answer is also visible to the store's own check, not only to the row.
        assertFalse(app.coreApplicationComponent.getRouterStore().shouldShowPrompt())
    }

    @Test
    fun laterPromptsWaitForBothDatesAndTheCountersAndANewVersionCountsAgain() {
        // A separate preferences file keeps these hand-set states apart from the app's own rate
        // state.
        val store = AppRatePreferences(app.getSharedPreferences("rate-test", 0))
        val past = System.currentTimeMillis() - 1000
        store.setToken("v1")
        // This stored state is one step short: a single onSessionStarted makes the prompt due, and
        // onRemindTomorrow puts it off again.
        store.setState(AppRateData(past, past, 1, 0, true))
        val policy = AppRatePolicy(store, "v1")
        assertFalse(policy.shouldShowPrompt())
        policy.onSessionStarted()
        assertTrue(policy.shouldShowPrompt())
        policy.onRemindTomorrow()
        assertFalse(policy.shouldShowPrompt())

        // With the second date a minute ahead, the prompt waits even though both counters are
        // zero.
        store.setState(AppRateData(past, System.currentTimeMillis() + 60_000, 0, 0, true))
        assertFalse(AppRatePolicy(store, "v1").shouldShowPrompt())
        store.setState(AppRateData(past, past, 0, 1, true))
        val oneViewLeft = AppRatePolicy(store, "v1")
        assertFalse(oneViewLeft.shouldShowPrompt())
        // Here the prompt waits until one onRateDeferred call has been made on the same policy.
        oneViewLeft.onRateDeferred()
        assertTrue(oneViewLeft.shouldShowPrompt())

        // A token other than the stored "v1" makes the policy start over: after its session start
        // no prompt is due, although the state was due just before.
        val newVersion = AppRatePolicy(store, "v2")
        newVersion.onSessionStarted()
        assertFalse(newVersion.shouldShowPrompt())
        assertEquals(2, store.getState()!!.numberOfLaunches)
    }
}
