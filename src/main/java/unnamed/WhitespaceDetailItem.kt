package unnamed

/**
 * An empty spacer block of an article's details.
 */
class WhitespaceDetailItem : Block
