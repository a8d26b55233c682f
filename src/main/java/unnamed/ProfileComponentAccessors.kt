package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

/**
 * The profile tab's component, as the application builds it (CoreApp.settingsComponent). The
 * activity form throws outside the app (another Application): WebFragment's component reads it.
 */
fun Activity.getComponent(): ProfileComponent = (application as CoreApp).settingsComponent as ProfileComponent

@JvmName("getComponentOf")
fun getComponent(activity: Activity): ProfileComponent? = activity.getComponent()
