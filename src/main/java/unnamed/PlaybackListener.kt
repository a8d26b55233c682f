/*
 * Callbacks for player events. Each callback receives the Player that raised it, so one listener
 * can serve several players; progress and buffer arrive in seconds.
 */
package unnamed

interface PlaybackListener {
    fun onErrorOccurred(player: Player, error: PlaybackError)

    fun onQualityChanged(player: Player, quality: PlaybackQuality)

    fun onStateChanged(player: Player, state: PlaybackState)

    fun onProgressChanged(player: Player, progressSeconds: Float)

    fun onBufferChanged(player: Player, bufferSeconds: Float)

    fun onVolumeChanged(player: Player, volume: Float)

    fun onRateChanged(player: Player, rate: PlaybackRate)

    fun onTitleChanged(player: Player, title: String)

    fun onPrepared(player: Player)

    fun onCompleted(player: Player)
}
