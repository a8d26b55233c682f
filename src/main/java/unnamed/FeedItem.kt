/*
 * Plain holder for a feed entry's title, status and link.
 */
package unnamed

class FeedItem(val title: String, val status: String, val link: String) : FeedItemData
