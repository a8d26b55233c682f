/*
 * Adapts the core and network components to the WeatherDependencies the weather component reads.
 * builder returns a ComponentDependenciesBuilder whose lambda receives both graphs and returns an
 * object that forwards each property to one of their getters.
 */
package unnamed

/** Builds WeatherDependencies from the core graph and the network (config) component. */
object WeatherComponentBuilderFactory {
    fun builder() = ComponentDependenciesBuilder<WeatherDependencies> { b ->
        val core = b.coreComponent
        val network = b.networkComponent
        // Each property is a custom getter, so every read calls the component again and nothing is
        // held from when the object was built; notifier is the only one taken from the network
        // component.
        object : WeatherDependencies {
            override val preferences get() = core.getJobScheduler()
            override val analytics get() = core.getUiScheduler()
            override val notifier get() = network.getUserApi()
            override val networkManager get() = core.getNetworkManager()
            override val cache get() = core.getOkHttpClient()
            override val dataSource get() = core.getConverterFactory()
            override val rxAdapterFactory get() = core.getCallAdapterFactory()
            override val weatherRepository get() = core.getConfigStore()
            override val newsContainer get() = core.getCiceroneHolder()
        }
    }
}
