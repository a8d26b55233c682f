/*
 * Runs an ImageLoader request inside a coroutineScope and returns its result.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

suspend fun coil.ImageLoader.executeChain(request: coil.request.ImageRequest): coil.request.ImageResult = coroutineScope {
    execute(request)
}
