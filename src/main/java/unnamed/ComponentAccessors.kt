package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

/**
 * The feature components a screen injects itself from, as the application builds them: the auth
 * screens' and the feedback forms' (the profile tab's: ProfileComponentAccessors.kt). Null outside the
 * app (another Application).
 */
fun Activity.getAppComponent(): AuthComponent? = (application as? CoreApp)?.advertisementComponent as? AuthComponent

@JvmName("getAppComponentOf")
fun getAppComponent(activity: Activity): AuthComponent? = activity.getAppComponent()

fun getAuthorizationComponent(activity: Activity): AuthComponent? = activity.getAppComponent()

fun getSupportComponent(activity: Activity): SupportComponent? = (activity.application as? CoreApp)?.storageComponent as? SupportComponent
