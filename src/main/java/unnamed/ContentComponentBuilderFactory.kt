/*
 * Builds the AppComponent5 that ContentComponent.Factory.create takes. The builder lambda receives
 * an object exposing coreComponent and networkComponent. It returns an anonymous AppComponent5
 * whose properties are custom getters, so each read asks the source component again instead of
 * copying a value at build time.
 */
package unnamed

/** Builds the exchange component's dependencies (AppComponent5) from the core graph and the network (config) component. */
object ContentComponentBuilderFactory {
    fun builder() = ComponentDependenciesBuilder<AppComponent5> { b ->
        val core = b.coreComponent
        val network = b.networkComponent
        // Only router comes from the network component; every other property delegates to a getter
        // of the core component.
        object : AppComponent5 {
            override val router get() = network.getUserApi()
            override val preferences get() = core.getSharedPreferences()
            override val exchangeRepository get() = core.getCiceroneHolder()
            override val tradeRepository get() = core.getConfigStore()
            override val cityRepository get() = core.getNetworkManager()
            override val uiScheduler get() = core.getUiScheduler()
            override val jobScheduler get() = core.getJobScheduler()
            override val database: Config get() = core.getOkHttpClient()
            override val dataStore: Data get() = core.getConverterFactory()
            override val retrofitAdapter get() = core.getCallAdapterFactory()
        }
    }
}
