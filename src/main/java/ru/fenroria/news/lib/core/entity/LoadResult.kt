/*
 * Wraps the outcome of a list load as data, a success flag, an error and extra values, and it can
 * only be built through the companion factories. The flag alone does not tell the cases apart:
 * success and loading both set it true, while failure, empty and withData all set it false.
 */
package ru.fenroria.news.lib.core.entity

class LoadResult<T> private constructor(
    val data: List<T>?,
    val isSuccess:Boolean,
    val error: Throwable?,
    val extra: List<Any>?
) {
    companion object {
        fun <T> success(data: List<T>?, extra: List<Any>?): LoadResult<T> {
            return LoadResult(data, true, null, extra)
        }

        fun <T> failure(error: Throwable?): LoadResult<T> {
            return LoadResult(null, false, error, null)
        }
        fun <T> empty(): LoadResult<T> {
            return LoadResult(null, false, null, null)
        }
        fun <T> withData(data:List<T>?, extra: List<Any>? = null): LoadResult<T> {
            return LoadResult(data, false, null, extra)
        }
        fun <T> loading(): LoadResult<T> {
            return LoadResult(null, true, null, null)
        }
    }

}
