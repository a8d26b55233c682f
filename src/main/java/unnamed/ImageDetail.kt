/*
 * A Block pairing a DetailsPhotoItem with a url; as a plain class it compares by reference.
 */
package unnamed

class ImageDetail (
        val image: DetailsPhotoItem,
        val url: String
) : Block
