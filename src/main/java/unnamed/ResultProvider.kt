package unnamed

import coil.ImageLoader

/**
 * Lets a caller obtain an ImageLoader without knowing where it comes from.
 */
interface ResultProvider {

    fun provideResult(): ImageLoader
}
