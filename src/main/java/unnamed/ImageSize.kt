package unnamed

/**
 * The target size BitmapScaler scales to: OriginalSize or a PixelSize, the subtypes of the sealed
 * ParcelableModel.
 */
typealias ImageSize = ParcelableModel
