/*
 * A callback that receives a single Long id.
 */
package unnamed

abstract interface IdCallback {
    fun onId(id: Long)
}
