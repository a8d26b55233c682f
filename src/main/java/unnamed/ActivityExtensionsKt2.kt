package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

/**
 * The casts throw ClassCastException if the application is not a CoreApp or its advertisementComponent is
 * not an AuthComponent.
 */
val Activity.appComponent: AuthComponent
    get() = (this.application as CoreApp).advertisementComponent as AuthComponent
