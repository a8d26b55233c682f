package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.DrawableRes

/**
 * The app's logo for the current theme: the dark one in night mode, the light one otherwise.
 */
object AppLogoUtils {
    @DrawableRes
    fun getLogoRes(context: Context): Int =
        if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
            R.drawable.app_small_logo_dark
        else
            R.drawable.app_small_logo_light
}
