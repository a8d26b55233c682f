package ru.fenroria.news.lib.core.entity

/**
 * All commands return nothing, so callers get no success signal.
 */
interface PlaybackControls {
    abstract fun pause()
    abstract fun stop()
    abstract fun play()
    abstract fun seekTo(pos: Long, rate: Int)
    abstract fun skipNext()
}
