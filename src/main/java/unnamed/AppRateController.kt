package unnamed

/**
 * The app-rate prompt under the name the activity, the details screen and the core module give it:
 * the same thing as RatingContract (AppRatePresenter implements it, the core graph hands it out).
 */
typealias AppRateController = RatingContract
