package unnamed

import android.content.Context
import android.content.res.Configuration

/** True while the screen is in landscape orientation. */
fun isLandscape(context: Context): Boolean =
    context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
