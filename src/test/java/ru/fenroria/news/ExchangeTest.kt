package ru.fenroria.news

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import ru.fenroria.news.lib.exchange.presentation.ui.activity.FilterActivity
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.OffersMapFragment
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity
import unnamed.FragmentHolder
import unnamed.Offer
import unnamed.TabItem
import unnamed.TabScreen

/** The exchange screens, opened as the bar's tab container opens them, on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExchangeTest : BackendTest() {

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    /** The launcher, then the exchange tab's container (its root is ExchangeFragment), as FragmentHolder shows a tab. */
    private fun openExchange(): BottomBarNavigationActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().get()
        idle()
        FragmentHolder(activity.supportFragmentManager).apply { attach() }.selectScreen(TabScreen(TabItem.EXCHANGE))
        idleUntil(activity) { "Доллар США" in texts(activity.window.decorView) }
        idle()
        return activity
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRatesAndOffersShowTheServersValues() {
        val activity = openExchange()
        val shown = texts(activity.window.decorView)
        // USD as of the latest quoted day (91.60, 0.50 less than the day before), then the city's offices.
        assertTrue(shown.toString(), shown.containsAll(listOf("Доллар США", "$ = 91.60", "-0.50%", "Тестбанк", "Банк Сибирский Пример", "92.90")))
    }

    @Test
    fun aFilterByCurrencyAndCityNarrowsTheOffers() {
        val activity = openExchange()
        filter(activity, "Доллар США" to "EUR Евро")
        var shown = texts(activity.window.decorView)
        // Only one office of Новосибирск quotes the euro.
        assertTrue(shown.toString(), shown.containsAll(listOf("Банк Сибирский Пример", "98.10", "100.40")))
        assertFalse(shown.toString(), "Тестбанк" in shown)

        filter(activity, "Новосибирск" to "Бердск", "Евро" to "USD Доллар США")
        shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Тестбанк", "90.60", "93.00")))
        assertFalse(shown.toString(), "Банк Сибирский Пример" in shown)
    }

    @Test
    fun theMapOpensWithTheListedOffices() {
        val activity = openExchange()
        activity.findViewById<View>(R.id.map).performClick()
        idle()
        val tab = activity.supportFragmentManager.findFragmentByTag("exchange")!!
        val map = tab.childFragmentManager.findFragmentById(R.id.tab_container) as OffersMapFragment
        assertTrue(map.isVisible)
        // The served SupportMapFragment draws them once Google Play services give it a map.
        val offices = map.requireArguments().getParcelableArrayList<Offer>("offers")!!.map { it.bankOffice.street }
        assertEquals(listOf("улица Ленина", "Красный проспект"), offices)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPullOnAnOldDateShowsTheStaleDataToast() {
        // The window draws its frames, so the spinner's view animation ends and its end starts the refresh.
        ShadowView.setUseRealDrawTraversals(true)
        try {
            val activity = openExchange()
            val stale = activity.getString(R.string.failed_load_fresh_data)
            pull(activity)
            // Бердск's office quoted last on 2026-12-01: its first load shows it without a word, a pull adds the toast.
            filter(activity, "Новосибирск" to "Бердск")
            assertTrue(texts(activity.window.decorView).contains("Тестбанк"))
            assertFalse(ShadowToast.getTextOfLatestToast() == stale)
            pull(activity)
            assertEquals(stale, ShadowToast.getTextOfLatestToast())
        } finally {
            ShadowView.setUseRealDrawTraversals(false)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPullShowsTheServersNewRate() {
        ShadowView.setUseRealDrawTraversals(true)
        val usd = server.state.seed.exchange.currencies.first { it.valuta == "USD" }
        val rates = usd.rates
        try {
            val activity = openExchange()
            // The server's dollar rate changes twice, and each time the user pulls the list.
            listOf(92.4, 92.8).forEach { usd.rates = rates + ("2026-12-14" to it); pull(activity) }
            val shown = texts(activity.window.decorView)
            // The seed's rate again, stored for the next tests.
            usd.rates = rates
            pull(activity)
            assertTrue(shown.toString(), "$ = 92.80" in shown)
        } finally {
            usd.rates = rates
            ShadowView.setUseRealDrawTraversals(false)
        }
    }

    /** Pulls the offers down with a finger, past the spinner's trigger distance. */
    private fun pull(activity: AppCompatActivity) {
        val tab = activity.supportFragmentManager.findFragmentByTag("exchange")!!
        val layout = tab.childFragmentManager.findFragmentById(R.id.tab_container)!!.requireView().findViewById<View>(R.id.swipeRefreshLayout)
        val at = IntArray(2).also { layout.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f).forEach { (action, dy) ->
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + 100f, at[1] + 10f + dy, 0))
        }
        idle()
    }

    /** Opens the filter from the menu, picks each row's item in its sheet, and closes the filter. */
    private fun filter(activity: AppCompatActivity, vararg choices: Pair<String, String>) {
        activity.findViewById<View>(R.id.filter).performClick()
        idle()
        val filter = Robolectric.buildActivity(FilterActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        val fragment = filter.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        choices.forEach { (row, item) ->
            tap(filter.window.decorView, row)
            val sheet = fragment.childFragmentManager.findFragmentByTag("ModalBottomSheet") as DialogFragment
            tap(sheet.requireDialog().window!!.decorView, item)
        }
        val toolbar = filter.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
        assertTrue(filter.isFinishing)
    }

    /** Taps the row (the nearest clickable view) that shows this text. */
    private fun tap(root: View, text: String) {
        var view: View? = find(root, text) ?: throw AssertionError("no \"$text\" in " + texts(root))
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
