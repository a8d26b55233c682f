/*
 * Callback that receives a selected link as a string.
 */
package unnamed

interface LinkSelectionListener {
    fun onLinkSelected(link: String)
}
