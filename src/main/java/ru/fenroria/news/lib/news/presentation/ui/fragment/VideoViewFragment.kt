package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import unnamed.HasSubscription
import unnamed.LayoutIds
import unnamed.Router
import unnamed.ViewIds
import unnamed.getCoreComponent
import unnamed.setVisible

/**
 * Full-screen player for the URL passed under "extra_url". It hides the action bar and collapses
 * the bottom navigation while shown.
 */
class VideoViewFragment : BaseViewFragment(), HasSubscription {
    /**
     * Every read of this property calls router.exit(), so any caller checking it also leaves the
     * screen. It always reports true.
     */
    override val isSubscribed: Boolean
        get() {
            router.exit()
            return true
        }

    override val layoutRes: Int = LayoutIds.fragment_video_view

    @Inject
    lateinit var bottomNavigationController: ScrollController

    @Inject
    lateinit var router: Router

    private val supportActionBar: ActionBar?
        get() = (activity as AppCompatActivity).supportActionBar

    /**
     * Injection runs before super.onCreate so the injected fields exist during base setup. With no
     * activity, nothing is injected and the lateinit fields stay unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.getCoreComponent()?.injectVideoView(this)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
    }

    override fun onStart() {
        super.onStart()
        // Collapsed on start and expanded again on stop, so each visible period toggles it exactly
        // once each way.
        bottomNavigationController.setExpanded(false)
    }

    override fun onStop() {
        super.onStop()
        bottomNavigationController.setExpanded(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mediaController: MediaController = MyMediaController(requireContext())
        val videoView: VideoView = view.findViewById(ViewIds.videoView)
        val progressBar: ProgressBar = view.findViewById(ViewIds.progressBar)
        val errorStateView: LinearLayout = view.findViewById(ViewIds.errorStateView)
        val errorButton: Button = view.findViewById(ViewIds.errorButton)

        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)
        // A missing URL argument becomes an empty path rather than null.
        videoView.setVideoPath(arguments?.getString("extra_url") ?: "")
        videoView.setZOrderOnTop(true)
        videoView.setKeepScreenOn(true)
        videoView.setOnPreparedListener { onVideoPrepared(progressBar, videoView, it) }
        videoView.setOnErrorListener { mp, what, extra ->
            onVideoError(
                errorStateView,
                progressBar,
                mp,
                what,
                extra
            )
        }
        // Hides the spinner if playback is already running here. Otherwise onVideoPrepared hides
        // it.
        videoView.takeIf { it.isPlaying }?.let {
            progressBar.visibility = View.GONE
        }

        // Retry hides the error state and reloads the same argument URL. Preparation then starts
        // playback again.
        errorButton.setOnClickListener {
            errorStateView.setVisible(false)
            videoView.setVideoPath(arguments?.getString("extra_url") ?: "")
        }
    }

    /**
     * Keeps the action bar in step with the controls: it shows with them and hides with them.
     */
    inner class MyMediaController(context: Context) :
        MediaController(context) {
        override fun hide() {
            super.hide()
            if (activity != null && supportActionBar != null) {
                supportActionBar!!.hide()
            }
        }

        override fun show(timeout: Int) {
            super.show(timeout)
            if (supportActionBar != null) {
                supportActionBar!!.show()
            }
        }
    }

    companion object {
        private fun onVideoPrepared(progressBar: ProgressBar, videoView: VideoView, mp: MediaPlayer) {
            progressBar.visibility = View.GONE
            videoView.start()
        }

        private fun onVideoError(
            errorStateView: LinearLayout,
            progressBar: ProgressBar,
            mp: MediaPlayer,
            what: Int,
            extra: Int
        ): Boolean {
            // Returning true marks the error handled, so VideoView shows no error dialog of its
            // own and skips the completion listener.
            errorStateView.setVisible(true)
            progressBar.setVisible(false)
            return true
        }
    }
}
