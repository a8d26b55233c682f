package unnamed

/** A feed entry that spans every column of the top-news grid. */
interface FullWidthItem : Item2
