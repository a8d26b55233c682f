/*
 * Builds the profile component's ProfileDependencies from the components that the builder's
 * argument holds. Each dependency method forwards to one getter or property of the core, network,
 * weather, auth or comments component, and that getter runs each time the method is called.
 */
package unnamed

/**
 * Builds the profile component's dependencies from the core graph, the network (config) component,
 * the weather component (the widgets), the auth component and the comments component.
 */
object ProfileComponentBuilderFactory {
    /**
     * The three casts throw a ClassCastException if a component held by b is not of the expected
     * type, and then no dependencies object is built.
     */
    fun builder() = ComponentDependenciesBuilder<ProfileDependencies> { b ->
        val core = b.coreComponent
        val network = b.networkComponent
        val weather = b.weatherComponent as WeatherComponent
        val auth = b.authComponent as AuthComponent
        val comments = b.commentsComponent as AnalyticsComponent
        object : ProfileDependencies {
            override fun jobScheduler() = core.getJobScheduler()
            override fun uiScheduler() = core.getUiScheduler()
            override fun callAdapterFactory() = core.getCallAdapterFactory()
            override fun converterFactory() = core.getConverterFactory()
            override fun okHttpClient() = core.getOkHttpClient()
            override fun configApi() = network.getConfigApi()
            override fun networkManager() = core.getNetworkManager()
            override fun feedContainerStore() = core.getCiceroneHolder()
            /**
             * The override names follow ProfileDependencies, not where the values come from.
             * preferencesFacade returns the network component's user API, and stateHolder returns
             * the core's config store.
             */
            override fun preferencesFacade() = network.getUserApi()
            override fun stateHolder() = core.getConfigStore()
            override fun themePreferences() = core.getSettingsEntity()
            override fun authFacade() = auth.authFacade
            override fun profileFacade() = auth.authRepository
            override fun authRepository() = auth.loginRepository
            override fun commentsPager() = comments.commentsPager
            override fun commentsController() = comments.commentsController
            override fun linkResolver() = network.getCommentsApi()
            override fun newsWidgetStorage() = weather.newsInteractor
            override fun weatherWidgets() = weather.widgetPreferencesInteractor
        }
    }
}
