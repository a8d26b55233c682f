package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

/**
 * The feature components a screen injects itself from, as the application builds them: the auth
 * screens', the profile tab's and the feedback forms'. Null outside the app (another Application),
 * except Activity.getComponent(), which WebFragment's component reads and which throws there.
 */
fun Activity.getAppComponent(): AuthComponent? = (application as? CoreApp)?.advertisementComponent as? AuthComponent

fun getAppComponent(activity: Activity): AuthComponent? = activity.getAppComponent()

fun getAuthorizationComponent(activity: Activity): AuthComponent? = activity.getAppComponent()

fun Activity.getComponent(): ProfileComponent = (application as CoreApp).settingsComponent as ProfileComponent

fun getComponent(activity: Activity): ProfileComponent? = activity.getComponent()

fun getSupportComponent(activity: Activity): SupportComponent? = (activity.application as? CoreApp)?.storageComponent as? SupportComponent
