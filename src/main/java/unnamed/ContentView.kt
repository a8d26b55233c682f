/*
 * View contract for showing a message, poll, article, tags or item.
 */
package unnamed

interface ContentView {
    fun showMessage(message: String)
    fun showPoll(item: OrderSide)
    fun showArticle(item: Offer)
    fun showTags(items: List<String>)
    fun showItem(item: Int, result: Currency)
}
