package unnamed

/**
 * The network (config) component: AppComponent7, built from the core graph (AppComponent9). It
 * gives the features the request builder (ConfigApi), the settings, the link resolver and the
 * config database housekeeping.
 */
typealias NetworkComponent = AppComponent
