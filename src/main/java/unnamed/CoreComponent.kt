package unnamed

/**
 * The component CoreApp gives as coreComponent (the comments component, AnalyticsComponent, which
 * holds the comments facade whose new answers count the bottom bar shows); the auth component is one
 * too.
 */
interface CoreComponent : Item
