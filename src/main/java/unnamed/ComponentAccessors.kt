package unnamed

import android.app.Activity
import ru.fenroria.news.NuevoApp

/**
 * The feature components a screen injects itself from, as the application builds them: the auth
 * screens', the profile tab's and the feedback forms'. Null outside the app (another Application).
 */
fun Activity.getAppComponent(): AuthComponent? = (application as? NuevoApp)?.advertisementComponent

fun getAppComponent(activity: Activity): AuthComponent? = activity.getAppComponent()

fun getAuthorizationComponent(activity: Activity): AuthComponent? = activity.getAppComponent()

fun Activity.getComponent(): ProfileComponent? = (application as? NuevoApp)?.settingsComponent

fun getComponent(activity: Activity): ProfileComponent? = activity.getComponent()

fun getSupportComponent(activity: Activity): SupportComponent? = (activity.application as? NuevoApp)?.storageComponent
