package unnamed

import android.content.Context
import ru.fenroria.news.lib.core.CoreApp

/**
 * Whether this build shows no ads at all: the premium (paid) build. Outside the app's own
 * application object (tests, previews) ads count as enabled.
 */
fun isAdsDisabled(context: Context): Boolean =
    (context.applicationContext as? CoreApp)?.appConfig?.isPremium == true
