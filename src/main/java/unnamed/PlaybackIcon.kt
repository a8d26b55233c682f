/*
 * Ties each playback icon to its drawable resource id.
 */
package unnamed

enum class PlaybackIcon(val iconRes: Int) {
    PLAY(DrawableResources.ic_play),
    PAUSE(DrawableResources.ic_pause)
}
