/*
 * Declares untyped items, a label built from a Context, and a selection hook.
 */
package unnamed

import android.content.Context

interface ItemProvider {
    val items: List<Any>
    fun getLabel(context: Context): String
    fun select(item: Any): Unit
}
