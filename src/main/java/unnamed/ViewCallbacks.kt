/*
 * Callbacks for showing details, items, errors and loading, and for updating a vote at a position.
 */
package unnamed

interface ViewCallbacks {
    fun showDetails(listener: NewsEventListener?)
    fun onLoadingStarted()
    fun showError(logLogouter: YesNoTest)
    fun showItems(listener: NewsEventListener?)
    fun onButtonClicked()
    fun updateVoteState(
        position: Int,
        vote: Boolean
    )
}
