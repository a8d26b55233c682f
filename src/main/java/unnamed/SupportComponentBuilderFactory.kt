/*
 * Builds SupportDependencies from three components that the builder hands in: the core, network
 * and auth components. The returned object keeps those three references and forwards each accessor
 * to one of them, so it creates none of the dependencies itself.
 */
package unnamed

/**
 * Builds the support component's dependencies (SupportDependencies) from the core graph, the network
 * (config) component and the auth component.
 */
object SupportComponentBuilderFactory {
    fun builder() = ComponentDependenciesBuilder<SupportDependencies> { b ->
        val core = b.coreComponent
        val network = b.networkComponent
        // The auth component must be an AuthComponent, or this cast throws ClassCastException when
        // the builder's lambda runs.
        val auth = b.authComponent as AuthComponent
        // Each accessor asks its component again on every call, and this object caches no results.
        object : SupportDependencies {
            override fun getRxAdapter() = core.getCallAdapterFactory()
            override fun getConfig(): Config = core.getOkHttpClient()
            override fun getData(): Data = core.getConverterFactory()
            override fun getPrimaryScheduler() = core.getJobScheduler()
            override fun getSecondaryScheduler() = core.getUiScheduler()
            override fun getNetworkManager() = core.getNetworkManager()
            override fun getConfigApi() = network.getConfigApi()
            override fun getSharedPreferences() = core.getSharedPreferences()
            override fun getSettingsStore() = network.getUserApi()
            override fun getAuthFacade() = auth.authFacade
            override fun getAuthRepository() = auth.authRepository
            override fun getArticleContent() = auth.articleContent
            override fun getScrollController() = core.getUserEntity()
            override fun getThumbnailLoader() = core.getAppEntity()
            override fun getFeedContainerStore() = core.getCiceroneHolder()
        }
    }
}
