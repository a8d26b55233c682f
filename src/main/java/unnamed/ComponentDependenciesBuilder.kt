package unnamed

/**
 * What the *ComponentBuilderFactory builders take: the components a feature's dependencies are read
 * from (the core graph, the network (config) component, the auth component, the comments component
 * and the weather component), as Dagger's builders take component dependencies. build() checks
 * that each one it reads was set, and hands the builder to the factory's [create].
 */
class ComponentDependenciesBuilder<T>(private val create: (ComponentDependenciesBuilder<T>) -> T) {
    private var core: AppComponent6? = null
    private var network: NetworkComponent? = null
    private var advertisement: Any? = null
    private var analytics: Any? = null
    private var appComponent: Any? = null

    fun core(core: AppComponent6) = apply { this.core = core }
    fun network(network: NetworkComponent) = apply { this.network = network }
    fun advertisement(advertisement: Any) = apply { this.advertisement = advertisement }
    fun analytics(analytics: Any) = apply { this.analytics = analytics }
    fun appComponent(appComponent: Any) = apply { this.appComponent = appComponent }

    val coreComponent: AppComponent6 get() = checkNotNull(core) { "AppComponent6 must be set" }
    val networkComponent: NetworkComponent get() = checkNotNull(network) { "NetworkComponent must be set" }
    /** The auth, comments and weather components: each factory casts them to the type it reads. */
    val authComponent: Any get() = checkNotNull(advertisement) { "advertisement must be set" }
    val commentsComponent: Any get() = checkNotNull(analytics) { "analytics must be set" }
    val weatherComponent: Any get() = checkNotNull(appComponent) { "appComponent must be set" }

    fun build(): T = create(this)
}
