/*
 * Creates an AppComponent11 whose every method forwards to one getter of the core, network, auth
 * or comments component; the getters are called anew on each method call, not once when the object
 * is built.
 */
package unnamed

/**
 * Builds the news component's dependencies (AppComponent11) from the core graph, the network
 * (config) component, the auth component and the comments component.
 */
object NewsComponentBuilderFactory {
    fun builder() = ComponentDependenciesBuilder<AppComponent11> { b ->
        val core = b.coreComponent
        val network = b.networkComponent
        // The auth and comments components are cast when the lambda runs, so a component of
        // another type fails here with ClassCastException before any method is exposed.
        val auth = b.authComponent as AuthComponent
        val comments = b.commentsComponent as AnalyticsComponent
        object : AppComponent11 {
            override fun rxJavaCallAdapterFactory() = core.getCallAdapterFactory()
            override fun data(): Data = core.getConverterFactory()
            override fun config(): Config = core.getOkHttpClient()
            override fun jobScheduler() = core.getJobScheduler()
            override fun uiScheduler() = core.getUiScheduler()
            override fun networkManager() = core.getNetworkManager()
            override fun stateHolder() = core.getConfigStore()
            override fun feedContainerStore() = core.getCiceroneHolder()
            /**
             * configApi, settingsStore, linkResolver and commentsRepository come from the network
             * component, authFacade and articleContent from auth, commentsController from
             * comments, and the remaining methods from the core.
             */
            override fun configApi() = network.getConfigApi()
            override fun preferences() = core.getSharedPreferences()
            override fun commentsController() = comments.commentsController
            override fun authFacade() = auth.authFacade
            override fun scrollController() = core.getUserEntity()
            override fun settingsStore() = network.getUserApi()
            override fun articleContent() = auth.articleContent
            override fun linkResolver() = network.getCommentsApi()
            override fun appRateController() = core.getNotificationStore()
            override fun commentsRepository() = network.getDigestApi()
            override fun downloadRequester() = core.getWalletStore()
            override fun appRateConfig() = core.getRouterStore()
            override fun hotNewsSocketService() = core.getHotNewsSocketService()
        }
    }
}
