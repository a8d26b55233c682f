package unnamed

/** A photo of an article's details list, keyed by its position there; a tap opens it in the gallery. */
class DetailsItem(val content: DetailsPhotoItem) : Block
