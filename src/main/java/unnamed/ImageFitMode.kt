/*
 * Two ways of fitting an image: FILL or FIT.
 */
package unnamed

enum class ImageFitMode {
    FILL,
    FIT
}
