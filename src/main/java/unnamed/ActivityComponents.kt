/*
 * Gets SupportComponent from the CoreApp application via t(), casting both results.
 */
package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

fun Activity.appComponent(): SupportComponent = (application as CoreApp).t() as SupportComponent
