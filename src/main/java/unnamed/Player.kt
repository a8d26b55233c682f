/*
 * Contract for a player: volume, fading a url in or out at a position, pause and release.
 */
package unnamed

interface Player {
    fun setVolume(volume: Float): Unit
    fun canPlay(listener: PlaybackListener):Boolean
    fun isLoaded(listener: PlaybackListener):Boolean
    fun fadeIn(url: String, position: Float): Unit
    fun fadeOut(url: String, position: Float): Unit
    fun release(): Unit
    fun pause(): Unit
}
