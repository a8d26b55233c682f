package unnamed

/** Builds the auth component's dependencies from the core graph and the network (config) component. */
object AuthComponentBuilderFactory {
    fun builder() = ComponentDependenciesBuilder<AuthDependencies> { b ->
        val core = b.coreComponent
        val network = b.networkComponent
        object : AuthDependencies {
            override fun jobScheduler() = core.getJobScheduler()
            override fun uiScheduler() = core.getUiScheduler()
            override fun callAdapterFactory() = core.getCallAdapterFactory()
            override fun converterFactory() = core.getConverterFactory()
            override fun okHttpClient() = core.getOkHttpClient()
            override fun configApi() = network.getConfigApi()
            override fun networkManager() = core.getNetworkManager()
            override fun sharedPreferences() = core.getSharedPreferences()
            override fun preferencesFacade() = network.getUserApi()
            override fun scrollController() = core.getUserEntity()
        }
    }
}
