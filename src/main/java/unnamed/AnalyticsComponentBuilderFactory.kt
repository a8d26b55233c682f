/*
 * Builds CommentsDependencies from three components that the builder b supplies. Each method
 * forwards one call to the core, network or auth component.
 */
package unnamed

/**
 * Builds the comments component's dependencies from the core graph, the network (config)
 * component and the auth component.
 */
object AnalyticsComponentBuilderFactory {
    fun builder() = ComponentDependenciesBuilder<CommentsDependencies> { b ->
        val core = b.coreComponent
        val network = b.networkComponent
        // The cast throws ClassCastException if the auth component is of another type.
        val auth = b.authComponent as AuthComponent
        object : CommentsDependencies {
            override fun rxJavaCallAdapterFactory() = core.getCallAdapterFactory()
            override fun converterFactory() = core.getConverterFactory()
            override fun okHttpClient() = core.getOkHttpClient()
            override fun jobScheduler() = core.getJobScheduler()
            override fun uiScheduler() = core.getUiScheduler()
            override fun networkManager() = core.getNetworkManager()
            override fun configApi() = network.getConfigApi()
            /**
             * The value comes from the network component's getUserApi, under the name
             * settingsStore.
             */
            override fun settingsStore() = network.getUserApi()
            override fun commentSocketService() = core.getCommentSocketService()
            override fun scrollController() = core.getUserEntity()
            override fun authFacade() = auth.authFacade
            override fun authRepository() = auth.authRepository
            override fun articleContent() = auth.articleContent
        }
    }
}
