/*
 * Declares a single operation applied to an Android View.
 */
package unnamed

import android.view.View

interface ViewAction {
    fun apply(view: View)
}
