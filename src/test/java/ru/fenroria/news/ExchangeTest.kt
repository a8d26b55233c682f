package ru.fenroria.news

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity
import unnamed.FragmentHolder
import unnamed.TabItem
import unnamed.TabScreen

/** The exchange screens (issue 17), opened as the bar's tab container opens them, on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ExchangeTest {

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    /** The launcher, then the exchange tab's container (its root is ExchangeFragment), as FragmentHolder shows a tab. */
    private fun openExchange(): BottomBarNavigationActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().get()
        idle()
        FragmentHolder(activity.supportFragmentManager).apply { attach() }.selectScreen(TabScreen(TabItem.EXCHANGE))
        idle()
        return activity
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shot(activity: AppCompatActivity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").absoluteFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("$name: " + texts(root))
    }

    @Test
    fun theRatesAndOffersShowTheServersValues() {
        val activity = openExchange()
        val shown = texts(activity.window.decorView)
        shot(activity, "exchange")
        // USD as of the latest quoted day (91.60, 0.50 less than the day before), then the city's offices.
        assertTrue(shown.toString(), shown.containsAll(listOf("Доллар США", "$ = 91.60", "-0.50%", "Тестбанк", "Банк Сибирский Пример")))
        assertTrue(shown.toString(), "92.90" in shown)
    }

    companion object {
        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BackendServer.start()
            System.setProperty("news.backend", server.url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("news.backend")
        }
    }
}
