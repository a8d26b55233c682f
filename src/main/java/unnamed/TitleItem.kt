/*
 * Feed item data that carries only a title string.
 */
package unnamed

class TitleItem(val title: String) : FeedItemData
