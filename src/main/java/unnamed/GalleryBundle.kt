package unnamed

/** The photos the gallery shows, and the one to open first. */
class GalleryBundle(val photos: List<DetailsPhotoItem>, val position: Int)

/** The gallery's photos under the name the gallery view uses. */
typealias GalleryPhotos = GalleryBundle
