package unnamed

/** A photo of an article under the name the response mappers build it by. */
typealias PhotoItem = DetailsPhotoItem
