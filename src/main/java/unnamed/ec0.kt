/*
 * Declares a generic contract that maps an ItemSource of T to R.
 */
package unnamed

import java.lang.reflect.Type

interface ec0<T, R> {
    fun a(call: ItemSource<T>): R

    interface a {
        fun a(
        returnType: Type,
        ): ec0<Any, Any>?
    }
}
