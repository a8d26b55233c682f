/*
 * Callbacks for errors, setting changes, item clicks, and yes/no question answers being loaded or
 * updated at an index.
 */
package unnamed

interface NewsEventListener {
    fun onError(tag: String)
    fun onSettingsChanged(view: DetailsPhotoItem?)
    fun onItemClicked(task: Option, tag: String)
    fun onItemsLoaded(view: YesNoTestQuestion, tasks: List<YesNoTestAnswer>)
    fun onItemsUpdated(view: YesNoTestQuestion, tasks: List<YesNoTestAnswer>, index: Int)
}
