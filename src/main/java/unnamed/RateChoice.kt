package unnamed

/**
 * The reader's answer to "do you like the app?" in the rate-app row: none yet, like or dislike.
 * RateAppEvent reports it as its Choice header.
 */
enum class RateChoice {
    None,
    Like,
    Dislike
}

/** The rate-app answer under the name the rate-app analytics uses. */
typealias RatingChoice = RateChoice
