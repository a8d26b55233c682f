package unnamed

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * Plays an article's audio rows, one track at a time, through MediaPlayer. start(url, callback)
 * binds a row to its track (it gets PLAY, or PAUSE and the progress when that track is the one
 * playing), setPath(url) toggles that track, setSegments(url, ms) seeks in it, setUrl(url)
 * unbinds a recycled row, cancel() stops and releases the player. Playback asks AudioManager for
 * the audio focus and gives it back when it pauses or stops.
 */
class AudioFileTransfer(private val audioManager: AudioManager) : FileTransfer {

    private val callbacks = mutableMapOf<String, FileTransfer.TransferCallback>()
    private val handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private var currentUrl: String? = null
    private var prepared = false

    private val progressTick = object : Runnable {
        override fun run() {
            val p = player ?: return
            if (prepared) callbacks[currentUrl]?.onProgress(p.currentPosition, p.duration)
            if (p.isPlaying) handler.postDelayed(this, 500)
        }
    }

    override fun start(destination: String, callback: FileTransfer.TransferCallback) {
        callbacks[destination] = callback
        val playing = destination == currentUrl && player?.isPlaying == true
        callback.onResult(if (playing) PlaybackIcon.PAUSE else PlaybackIcon.PLAY)
        if (destination == currentUrl && prepared) player?.let { callback.onProgress(it.currentPosition, it.duration) }
    }

    override fun setPath(fileName: String?) {
        val url = fileName ?: return
        val p = player
        if (url == currentUrl && p != null) {
            if (!prepared) return
            if (p.isPlaying) pause() else play()
            return
        }
        cancel()
        currentUrl = url
        prepare()
    }

    override fun prepare() {
        val url = currentUrl ?: return
        prepared = false
        player = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setOnPreparedListener { prepared = true; play() }
            setOnCompletionListener { callbacks[url]?.onResult(PlaybackIcon.PLAY); audioManager.abandonAudioFocus(null) }
            setOnErrorListener { _, _, _ -> cancel(); true }
            setDataSource(url)
            prepareAsync()
        }
    }

    override fun setSegments(fileName: String, size: Int) {
        if (fileName == currentUrl && prepared) player?.seekTo(size)
    }

    override fun setUrl(url: String) {
        callbacks.remove(url)
    }

    override fun cancel() {
        handler.removeCallbacks(progressTick)
        player?.release()
        player = null
        prepared = false
        currentUrl?.let { callbacks[it]?.onResult(PlaybackIcon.PLAY) }
        currentUrl = null
        audioManager.abandonAudioFocus(null)
    }

    private fun play() {
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        player?.start()
        callbacks[currentUrl]?.onResult(PlaybackIcon.PAUSE)
        handler.post(progressTick)
    }

    private fun pause() {
        player?.pause()
        handler.removeCallbacks(progressTick)
        callbacks[currentUrl]?.onResult(PlaybackIcon.PLAY)
        audioManager.abandonAudioFocus(null)
    }
}
