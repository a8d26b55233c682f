/*
 * Wraps a read-only list of Item values in one object.
 */
package unnamed

class NewsList(val newsList: List<Item>)
