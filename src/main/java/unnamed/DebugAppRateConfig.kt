package unnamed

/**
 * The app-rate policy of a test build: AppRateManager counts in minutes where the release policy
 * (AppRatePolicy) counts in days.
 */
typealias DebugAppRateConfig = AppRateManager
