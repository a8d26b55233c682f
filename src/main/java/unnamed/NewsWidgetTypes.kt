package unnamed

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/** Glide's target that puts a loaded bitmap into a home-screen widget's view. */
typealias AppWidgetImageTarget = com.bumptech.glide.request.target.AppWidgetTarget

/** The news list request (GET_LIST) of a news widget, and its parameters. */
typealias NewsListRequest = ListRequest
typealias NewsFilter = FeedRequestParams

/** The size of the device's display. */
object DisplayUtils {
    fun getDisplaySize(context: Context): Point {
        val size = Point()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
        return size
    }
}

/** The part of the app's component that builds config-driven requests (ConfigApi). */
interface ApiComponent {
    val apiProvider: ConfigApi
}
