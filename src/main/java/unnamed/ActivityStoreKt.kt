/*
 * Gets the WeatherComponent from the application, which must be a CoreApp, or the casts throw.
 */
package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

val Activity.store: WeatherComponent
    get() {
        return (application as CoreApp).weatherComponent as WeatherComponent
    }
