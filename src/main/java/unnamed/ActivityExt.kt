package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

/**
 * Throws ClassCastException unless the application is a CoreApp and its component is an
 * AnalyticsComponent (the comments component; getCoreComponent in ActivityExtensionsKt3 gives the news one).
 */
fun Activity.getCommentsComponent(): AnalyticsComponent {
    return (application as CoreApp).provideComponent() as AnalyticsComponent
}
