/*
 * Renders an audio player row for AudioItem entries and routes playback through the FileTransfer
 * controller passed to the delegate. Binding fills the photo, description and author, resets the
 * duration text and wires the play button and seek bar. It then calls audioController.start with
 * the item url and the holder as its TransferCallback. The controller reports back through
 * onResult, which swaps the button icon, and through onProgress, which enables and moves the seek
 * bar and shows the remaining time. Seek bar releases and button taps go back to the controller
 * keyed by the same url, and recycle hands the last bound url to setUrl.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.concurrent.TimeUnit
import ru.fenroria.news.lib.core.entity.PageRequest
import unnamed.AudioItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.DetailsPhotoItem
import unnamed.DrawableResources
import unnamed.FileTransfer
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.PlaybackIcon
import unnamed.RatingViewHolderCallbacks
import unnamed.StringResources
import unnamed.getResizedUrl
import unnamed.inflate
import unnamed.isTablet
import com.bumptech.glide.request.RequestOptions

internal class AudioDelegate(
        private val audioController: FileTransfer,
        private val glide: RequestManager
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is AudioItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            AudioViewHolder(parent.inflate(LayoutIds.details_audio_item))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as AudioViewHolder)
                .bindAudio(items[position] as AudioItem)
    }

    internal inner class AudioViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView)
            , FileTransfer.TransferCallback
            , RatingViewHolderCallbacks {

        // The last bound item, which recycle reads for its url; it is null until the first
        // bindAudio.
        private var currentItem: AudioItem? = null

        private var descriptionView: TextView?
        private var authorView: TextView?
        private var durationView: TextView?
        private var audioButton: ImageView?
        private var audioPhoto: ImageView?
        private var seekBar: SeekBar?

        override fun onResult(state: PlaybackIcon) {
            audioButton?.run {
                setImageDrawable(ContextCompat.getDrawable(itemView.context, state.iconRes))
            }
        }

        // The values are treated as milliseconds by the TimeUnit conversion below. The seek bar
        // becomes enabled only here, because bindSeekBar disables it on every bind.
        override fun onProgress(progress: Int, duration: Int) {
            seekBar?.run { isEnabled = true }
            seekBar?.run { setMax(duration) }
            seekBar?.run { setProgress(progress) }

            // This is remaining time, not elapsed time: a duration of 125000 and progress of 5000
            // give 120000 ms, so min is 2 and sec is 120 - 120 = 0, which is formatted as 00.
            val posMillis = duration.toLong() - progress
            val min = TimeUnit.MILLISECONDS.toMinutes(posMillis)
            val sec = TimeUnit.MILLISECONDS.toSeconds(posMillis) - min * 60
            durationView?.run { setText(itemView.context.getString(StringResources.audio_duration, min, String.format("%02d", sec))) }
        }

        fun bindAudio(audioItem: AudioItem) {
            currentItem = audioItem

            bindPhoto(audioItem, audioItem.photo)
            descriptionView?.run { setText(audioItem.description) }
            authorView?.run { setText(audioItem.author) }
            // Resets the duration text to the zero_hours string until the first onProgress call
            // replaces it.
            durationView?.run { setText(durationView?.context?.resources?.getString(StringResources.zero_hours) ?: "") }
            audioButton?.run { setOnClickListener { onAudioButtonClick(this@AudioDelegate, audioItem, it) } }
            bindSeekBar(audioItem)
            // Hands the item url and this holder, as its TransferCallback, to the controller after
            // every view has been set for this item.
            audioController.start(audioItem.url, this)
        }

        private fun bindPhoto(h: AudioItem, p: DetailsPhotoItem?) {
            if (h.photo != null) {
                // Requests a resized image URL based on the ImageView's layout width, using 0 when
                // the view or its layout params are missing.
                loadPhoto(getResizedUrl(PageRequest(p!!.imageUrl, p.width, p.height, audioPhoto?.run { layoutParams?.width } ?: 0)))
            } else
                if (itemView.context.isTablet()) {
                    audioPhoto?.run { setImageDrawable(ContextCompat.getDrawable(itemView.context, DrawableResources.ic_audio_player_none_48)) }
                } else {
                    audioPhoto?.run { setImageDrawable(ContextCompat.getDrawable(itemView.context, DrawableResources.ic_audio_player_none_24)) }
                }

        }

        private fun bindSeekBar(h: AudioItem) {
            seekBar?.run { setEnabled(false) }
            seekBar?.run {
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        // A seek is sent only when the user releases the thumb, using the seek
                        // bar's progress in the same units that onProgress uses for max.
                        audioController.setSegments(h.url, seekBar.progress)
                    }

                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
                })
            }
        }

        private fun loadPhoto(s: String) {
            val requestOptions: RequestOptions = RequestOptions()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
            // Loads the image without animation or transformation and caches only the decoded
            // resource on disk.
            audioPhoto?.run { glide.load(Uri.parse(s)).apply(requestOptions).into(this) }
        }

        override fun recycle() {
            // Falls back to an empty string when no item has been bound yet.
            audioController.setUrl(currentItem?.url ?: "")
        }

        // A tap only passes the item url to setPath; the button icon changes only when the
        // controller reports back through onResult.
        private fun onAudioButtonClick(delegate: AudioDelegate, audioItem: AudioItem, view: View) =
                delegate.audioController.setPath(audioItem.url)

        init {
            descriptionView = itemView.findViewById(IdRes.description)
            authorView = itemView.findViewById(IdRes.author)
            durationView = itemView.findViewById(IdRes.duration)
            audioButton = itemView.findViewById(IdRes.audioButton)
            audioPhoto = itemView.findViewById(IdRes.audioPhoto)
            seekBar = itemView.findViewById(IdRes.seekBar)
        }
    }
}
