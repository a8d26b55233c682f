/*
 * Keeps one RouterContainer per tag. Each container is created with createDefault on the first
 * request and reused after that, and the named getters are shortcuts for fixed tags.
 */
package unnamed

class FeedContainerStore {

    companion object

    private var containers = HashMap<String, RouterContainer<Router>>()


    /**
     * A container is created and stored only on first use, so the non-null assertion below always
     * finds an entry for the tag.
     */
    fun getContainer(containerTag: String): RouterContainer<Router> {
        if (!containers.containsKey(containerTag)) {
            containers[containerTag] = RouterContainer.createDefault()
        }
        return containers[containerTag]!!
    }

    fun getNewsContainer(): RouterContainer<Router> {
        return getContainer("news")
    }

    fun getExchangeContainer(): RouterContainer<Router> {
        return getContainer("exchange")
    }

    fun getAfishaContainer(): RouterContainer<Router> {
        return getContainer("afisha")
    }

    fun getWeatherContainer(): RouterContainer<Router> {
        return getContainer("weather")
    }

    fun getProfileContainer(): RouterContainer<Router> {
        return getContainer("profile")
    }
}
