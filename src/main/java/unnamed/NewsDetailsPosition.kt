/*
 * Pairs news details with their position, handing the details to NewsDetailsBase.
 */
package unnamed

class NewsDetailsPosition(
        newsData: NewsDetails2,
        val position: Int
) : NewsDetailsBase(newsData)
