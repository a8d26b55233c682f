/*
 * An open list item that wraps one news detail, so subclasses can extend it.
 */
package unnamed

open class NewsDataItem(val newsData: NewsDetails2) : Item
