/*
 * Callback contract that receives a loaded list of items of type T.
 */
package unnamed

internal interface ItemListProcessor<T> {
    fun onListLoaded(items: List<T>)
}
