package unnamed

import coil.target.b

/**
 * Adds no members to the coil type it extends.
 */
interface ImageLoadTarget : b
