/*
 * List item that wraps one NewsDetails2 for display.
 */
package unnamed

class NewsSectionItem(val newsData: NewsDetails2) : Item2
