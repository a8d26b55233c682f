package unnamed

/**
 * The parent type of the feature components that CoreApp hands out (the auth and comments
 * components are ones); the comments component (AnalyticsComponent) adds the comments facade.
 */
interface CoreComponent : Item
