/*
 * Robolectric tests of the news home-screen widgets in sizes 4x1, 4x2 and 4x3. The shadow
 * AppWidgetManager creates each widget, the configure activity is started as a launcher would
 * start it, and the provider's onUpdate is called as Android would call it. Expected titles come
 * from the server's seed, ordered by publish time, newest first. The settings screen is checked
 * for the configured widgets it lists. Tests that stop the server restart it on the same port in a
 * finally block, so later code can still reach it.
 */
package ru.fenroria.news

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentFactory
import backend.BackendServer
import backend.epochOf
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAppWidgetManager
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider4x1
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider4x2
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider4x3
import ru.fenroria.news.lib.weather.presentation.appwidget.view.NewsListWidgetService4x3
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity
import unnamed.newsWidgetSettingsScreen

/** The news widgets: placed, configured and updated as Android drives them, on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WeatherTest.NoWallpaper::class])
class NewsWidgetTest : BackendTest() {

    /**
     * Getters, so each use reads the current application and its widget manager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = AppWidgetManager.getInstance(app)
    private val widgets get() = shadowOf(manager)

    /** The server's records, newest first, as GET_LIST gives them. */
    private val titles get() = server.state.seed.news.sortedByDescending { epochOf(it.publishAt) }.map { it.header }

    /**
     * 15 rounds of 100 ms looper time plus 100 ms real sleep.
     */
    private fun idle() = repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }

    /**
     * Checks each view's own visibility flag rather than isShown, so a visible child inside a
     * hidden parent is still skipped, because recursion stops at the parent.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The launcher opens the configure screen of the placed widget [id]. */
    @Suppress("UNCHECKED_CAST")
    private fun configure(id: Int, size: String): AppCompatActivity {
        // The activity class name is built from the size suffix, for example "4x1" gives
        // NewsConfigureActivity4x1; any other suffix throws ClassNotFoundException.
        val type = Class.forName("ru.fenroria.news.lib.weather.presentation.appwidget.activity.NewsConfigureActivity$size") as Class<AppCompatActivity>
        // The configure intent carries the widget id, as a launcher sends it.
        return Robolectric.buildActivity(type, Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get().also { idle() }
    }

    /** The launcher places a widget and opens its configure screen, where the user taps "create". */
    private fun place(provider: Class<out AppWidgetProvider>, layout: Int, size: String): Int {
        // The shadow manager registers a widget for this provider and layout and returns its new
        // id.
        val id = widgets.createWidget(provider, layout)
        val configure = configure(id, size)
        configure.findViewById<View>(R.id.createButton).performClick()
        idle()
        // The configure screen must have set RESULT_OK before it finished.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).resultCode)
        return id
    }

    /** Android's update of the widget, and its worker. */
    private fun update(id: Int) {
        // Calls the provider's onUpdate directly for this one id; the two idle calls give its
        // worker time to load and push views.
        widgets.getAppWidgetProviderFor(id).onUpdate(app, manager, intArrayOf(id))
        repeat(2) { idle() }
    }

    private fun listed(activity: AppCompatActivity): List<String> {
        // Builds the settings screen's fragment and shows it synchronously through commitNow in
        // the given activity's container, replacing whatever was there.
        val screen = newsWidgetSettingsScreen().createFragment(FragmentFactory())
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, screen).commitNow()
        repeat(3) { idle() }
        // Returns the texts of visible views, after three idle calls let the list load.
        return texts(screen.requireView())
    }

    @Test
    fun aConfigured4x1WidgetShowsTheLatestTitleOpensItsArticleIsListedAndDeletingItRemovesItsConfig() {
        val id = place(NewsWidgetProvider4x1::class.java, R.layout.new_widget_4x1, "4x1")
        update(id)
        val view = widgets.getViewFor(id)
        // A 4x1 widget shows a single title, expected to be the newest record's.
        assertEquals(titles.first(), view.findViewById<TextView>(R.id.appwidgetTitle).text.toString())

        // The container's click fires the widget's pending intent; nextStartedActivity reads the
        // intent it started, and a new activity is built from it.
        view.findViewById<View>(R.id.widgetContainer).performClick()
        val open = shadowOf(app).nextStartedActivity
        val launcher = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idle()
        val news = launcher.supportFragmentManager.findFragmentByTag("news")!!
        // The article opens in the news tab's pager, whose fragment is tagged "news_pager".
        assertEquals("news_pager", news.childFragmentManager.findFragmentById(R.id.tab_container)?.tag)

        assertTrue(listed(launcher).toString(), titles.first() in listed(launcher))
        // The deletion broadcast for this id goes straight to the provider's onReceive.
        widgets.getAppWidgetProviderFor(id).onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        idle()
        // With its only widget deleted, the settings screen shows its empty text.
        assertTrue(listed(launcher).toString(), "Виджеты не добавлены" in listed(launcher))
    }

    @Test
    fun the4x3ListFactoryYieldsTheServersRecordsInOrder() {
        val id = place(NewsWidgetProvider4x3::class.java, R.layout.news_widget_4x3, "4x3")
        update(id)
        // The intent the host binds NewsListWidgetService4x3 with: the widget's last RemoteViews hold it
        // (Robolectric's widget view is no AppWidgetHostView, which alone applies a remote adapter).
        val info = (ShadowAppWidgetManager::class.java.getDeclaredField("widgetInfos").apply { isAccessible = true }.get(widgets) as Map<*, *>)[id]!!
        val views = info.javaClass.getDeclaredField("lastRemoteViews").apply { isAccessible = true }.get(info) as RemoteViews
        // RemoteViews keeps its actions in the private mActions list.
        val actions = RemoteViews::class.java.getDeclaredField("mActions").apply { isAccessible = true }.get(views) as List<*>
        // The first action that has an Intent-typed field supplies the intent; firstNotNullOf
        // throws if no action has one.
        val intent = actions.firstNotNullOf { action ->
            action!!.javaClass.declaredFields.firstOrNull { it.type == Intent::class.java }?.apply { isAccessible = true }?.get(action) as Intent?
        }
        val list = widgets.getViewFor(id).findViewById<AbsListView>(R.id.list)
        // The factory is driven through its lifecycle by hand: onCreate, then onDataSetChanged to
        // load, then each row applied with the widget's list as parent.
        val factory = Robolectric.setupService(NewsListWidgetService4x3::class.java).onGetViewFactory(intent)!!
        factory.onCreate()
        factory.onDataSetChanged()
        val rows = (0 until factory.count).map { factory.getViewAt(it).apply(app, list as ViewGroup) }
        // The repository asks for the first page of 12 (NewsListRequest).
        assertEquals(titles.take(12), rows.map { it.findViewById<TextView>(R.id.appwidgetTitle).text.toString() })

        // The server's records change (five left): after Android's next update the rows follow them.
        val records = server.state.seed.news
        // Only the five newest records are kept, so titles, a getter, now yields those five too;
        // the finally block restores the full seed for later code.
        server.state.seed.news = records.sortedByDescending { epochOf(it.publishAt) }.take(5)
        try {
            update(id)
            factory.onDataSetChanged()
            // After the next update and reload, the factory must yield exactly those five titles,
            // in order.
            assertEquals(titles, (0 until factory.count).map { factory.getViewAt(it).apply(app, list as ViewGroup).findViewById<TextView>(R.id.appwidgetTitle).text.toString() })
        } finally {
            server.state.seed.news = records
        }
    }

    @Test
    fun withTheServerGoneAndNoRecordsLoadedBeforeTheConfigureScreenShowsTheError() {
        val port = server.port
        server.stop()
        try {
            // No update has run yet, so no records were loaded before the server stopped; the
            // configure screen must then show its error text.
            val configure = configure(widgets.createWidget(NewsWidgetProvider4x1::class.java, R.layout.new_widget_4x1), "4x1")
            assertEquals(View.VISIBLE, configure.findViewById<View>(R.id.errorText).visibility)
        } finally {
            server = BackendServer.start(port)
        }
    }

    @Test
    fun withTheServerGoneANewWidgetShowsTheRecordsLoadedBefore() {
        // The first widget is placed and updated while the server is up, so records are loaded
        // before it stops.
        update(place(NewsWidgetProvider4x1::class.java, R.layout.new_widget_4x1, "4x1"))
        val port = server.port
        server.stop()
        try {
            // The second widget gets neither a configure screen nor an onUpdate call; its view
            // must still show the newest title loaded earlier.
            val id = widgets.createWidget(NewsWidgetProvider4x2::class.java, R.layout.new_widget_4x2)
            repeat(2) { idle() }
            assertEquals(titles.first(), widgets.getViewFor(id).findViewById<TextView>(R.id.appwidgetTitle).text.toString())
        } finally {
            server = BackendServer.start(port)
        }
    }
}
