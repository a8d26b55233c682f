package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

/**
 * Throws ClassCastException unless the application is a CoreApp and its component is an
 * AppComponent.
 */
fun Activity.getCoreComponent(): AppComponent {
    return (application as CoreApp).provideComponent() as AppComponent
}
