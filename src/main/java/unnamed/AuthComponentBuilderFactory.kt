/*
 * Answers each AuthDependencies request from either the core component or the network (config)
 * component that the builder supplies, creating a new stateless object each time the lambda runs.
 */
package unnamed

/** Builds the auth component's dependencies from the core graph and the network (config) component. */
object AuthComponentBuilderFactory {
    fun builder() = ComponentDependenciesBuilder<AuthDependencies> { b ->
        val core = b.coreComponent
        val network = b.networkComponent
        object : AuthDependencies {
            override fun rxJavaCallAdapterFactory() = core.getCallAdapterFactory()
            override fun data(): Data = core.getConverterFactory()
            override fun config(): Config = core.getOkHttpClient()
            override fun jobScheduler() = core.getJobScheduler()
            override fun uiScheduler() = core.getUiScheduler()
            override fun networkManager() = core.getNetworkManager()
            /**
             * configApi and settingsStore (the network component's user API) come from the network
             * component, and every other member reads core.
             */
            override fun configApi() = network.getConfigApi()
            override fun preferences() = core.getSharedPreferences()
            override fun settingsStore() = network.getUserApi()
            override fun scrollController() = core.getUserEntity()
        }
    }
}
