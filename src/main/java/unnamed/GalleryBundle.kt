package unnamed

/** The photos the gallery shows, the one to open first, and the article's thumbnail. */
class GalleryBundle(val photos: List<DetailsPhotoItem>, val position: Int, val thumbnailUrl: String = "") {
    /** The thumbnail under the name the gallery fragment reads. */
    val author: String get() = thumbnailUrl

    /** The first photo's position under the name the gallery fragment reads. */
    val index: Int get() = position
}

/** The gallery's photos under the name the gallery view uses. */
typealias GalleryPhotos = GalleryBundle
