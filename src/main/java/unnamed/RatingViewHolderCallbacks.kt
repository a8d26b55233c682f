package unnamed

/** A details view holder that frees its images or listeners when recycled: Recyclable, as these holders name it. */
typealias RatingViewHolderCallbacks = Recyclable
