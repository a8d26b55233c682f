/*
 * Answers each MainDependencies request from the core component, except preferencesFacade, which
 * comes from the network component's user API.
 */
package unnamed

/** Builds the bottom-bar component's dependencies from the core graph and the network (config) component. */
object BottomBarComponentBuilderFactory {
    fun builder() = ComponentDependenciesBuilder<MainDependencies> { b ->
        val core = b.coreComponent
        val network = b.networkComponent
        object : MainDependencies {
            override fun preferencesFacade() = network.getUserApi()
            override fun feedContainerStore() = core.getCiceroneHolder()
            /**
             * The declared AppRateController type means the notification store that core returns
             * must be a RatingContract, and it serves as the app-rate controller here.
             */
            override fun appRateController(): AppRateController = core.getNotificationStore()
            override fun scrollController() = core.getUserEntity()
            override fun stateHolder() = core.getConfigStore()
            override fun billing() = core.getAuthStore()
            override fun sharedPreferences() = core.getSharedPreferences()
        }
    }
}
