package unnamed

/** A tab's screen that handles the back button itself, under the name the article pager uses. */
typealias Screen = HasSubscription
