/*
 * Sealed outcome holding either a value or a Throwable, so a when over it needs only these two
 * branches.
 */
package unnamed

sealed class Result2<T> {
    data class Success<T>(val value: T) : Result2<T>()
    data class Error<T>(val throwable: Throwable) : Result2<T>()
}
