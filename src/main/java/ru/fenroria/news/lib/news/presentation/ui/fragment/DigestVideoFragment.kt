/*
 * Shows one video from a digest bundle at a time, with its header, a position counter, author,
 * caption and an optional link to the related article. The Moxy presenter, built from the injected
 * VideoSource, passes a StoriesBundle to setVideos, which picks the position and calls showVideo.
 * showVideo swaps an IframeVideoFragment into the container and fills the views bound in
 * onViewCreated. The shown position survives recreation through the saved-state key "position",
 * and the toolbar's share item and the chevron both act on the current entry of videos.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import java.util.Locale

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.ViewPagerFixed
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.news.presentation.presenter.DigestVideoFragmentPresenter
import ru.fenroria.news.lib.news.presentation.view.DigestVideoFragmentView

import unnamed.AnalyticsTrackers
import unnamed.AnimResources
import unnamed.ArticleData
import unnamed.ContentType
import unnamed.DrawableResources
import unnamed.HtmlTextUtils
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.MenuResources
import unnamed.StoriesBundle
import unnamed.StringResources
import unnamed.VideoSource
import unnamed.ViewUtils
import unnamed.getCoreComponent
import unnamed.ToastUtils

class DigestVideoFragment : BaseViewFragment(), DigestVideoFragmentView {
    @Inject
    lateinit var getVideoInteractor: VideoSource

    @InjectPresenter
    lateinit var presenter: DigestVideoFragmentPresenter

    override fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * Returns the article URL to the calling activity under "extra target url" with RESULT_OK and
     * closes it. On API 23 and above it uses finishAfterTransition; below that the activity
     * finishes with no enter animation and slide_to_top as the exit animation.
     */
    private fun finishWithResult(articleUrl: String) {
        val data = Intent()
        data.putExtra("extra target url", articleUrl)
        activity?.setResult(Activity.RESULT_OK, data)
        if (Build.VERSION.SDK_INT >= 23) {
            activity?.finishAfterTransition()
        } else {
            activity?.finish()
            activity?.overridePendingTransition(0, AnimResources.slide_to_top)
        }
    }

    /**
     * Requires the host to be an AppCompatActivity, since each step casts activity. The title is
     * hidden and the light small logo serves as the up indicator, whose clicks reach
     * onOptionsItemSelected as android.R.id.home.
     */
    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(IdRes2.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(DrawableResources.app_small_logo_light)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Runs from onViewCreated; until then all view fields stay null and showVideo's safe calls
     * skip them.
     */
    private fun bindViews(view: View) {
        header = view.findViewById(IdRes2.header)
        galleryPager = view.findViewById(IdRes2.galleryPager)
        counter = view.findViewById(IdRes2.counter)
        imageAuthor = view.findViewById(IdRes2.imageAuthor)
        imageCaption = view.findViewById(IdRes2.imageCaption)
        chevron = view.findViewById(IdRes2.chevron)
    }

    private val layoutId = LayoutIds.fragment_digest_video

    private var videos: List<ArticleData>? = null
    /**
     * -1 means no position has been chosen yet, so setVideos takes the bundle's position;
     * otherwise it keeps this one, such as a value restored in onCreate.
     */
    private var position = -1
    private var videoCount = 0

    private var galleryPager: ViewPagerFixed? = null
    private var header: TextView? = null
    var counter: TextView? = null
    private var imageAuthor: LinkTextView? = null
    private var imageCaption: LinkTextView? = null
    private var chevron: ImageView? = null


    /**
     * Returns true only when the current entry's source URL is non-null and non-empty, after
     * handing it to ToastUtils.shareText and recording a VIDEO_OF_THE_DAY content event. Otherwise
     * it returns false, which becomes the share item's menu result.
     */
    private fun openCurrentVideo() : Boolean {
        return videos?.get(position)?.sourceUrl?.takeIf { it.isNotEmpty() }?.let {
            ToastUtils.shareText(requireContext(), it)
            AnalyticsTrackers.trackContent("", ContentType.VIDEO_OF_THE_DAY)
            true
        } ?: false
    }

    private fun showVideo(position: Int) {
        val frameLayout: FrameLayout? = view?.findViewById(IdRes2.fullScreenLayout)
        val layoutway = view?.findViewById<View>(IdRes2.fragmentLayout)

        // Each call replaces whatever is in the container with a new IframeVideoFragment for this
        // entry, passing it the full-screen and fragment layout views; a missing source URL is
        // passed as an empty string.
        activity?.supportFragmentManager?.beginTransaction()
                ?.replace(IdRes2.container, IframeVideoFragment.newInstance(videos?.get(position)?.sourceUrl ?: "", frameLayout, layoutway, true))
                ?.commit()
        this.position = position

        header?.let {
            HtmlTextUtils.setHtmlText(it, videos?.get(position)?.header ?: "", null)
        }
        // The counter is one-based: index 0 in a list of 5 passes 1 and 5 to galleryTitle.
        context?.let { ctx ->
            counter?.text = ctx.getString(StringResources.galleryTitle, (position + 1), videoCount)
        }
        val author = videos?.get(position)?.author ?: ""
        val description = videos?.get(position)?.description ?: ""

        if (author.isEmpty()) {
            imageAuthor?.visibility = View.GONE
        } else {
            // An author that already contains the Russian word for video, in any case, is shown as
            // it is; any other name is wrapped in the video_author string.
            if (author.lowercase(Locale.ROOT).contains("видео")) {
                imageAuthor?.setText(author)
            } else {
                imageAuthor?.setText(resources.getString(StringResources.video_author, author))
            }
        }
        if (description.isEmpty()) {
            imageCaption?.visibility = View.GONE
        } else {
            imageCaption?.setText(description)
        }
        val articleUrl = videos?.get(position)?.articleUrl
        // The chevron is shown only for a non-empty article URL, and a click ends the activity
        // with that URL through finishWithResult.
        if (articleUrl != null && articleUrl.isNotEmpty()) {
            chevron?.let { ViewUtils.setVisible(it, true) }
            chevron?.setOnClickListener {
                finishWithResult(articleUrl)
            }
        } else {
            chevron?.let { ViewUtils.setVisible(it, false) }
        }
    }

    override val layoutRes: Int
        get() = layoutId

    override fun setVideos(data: StoriesBundle) {
        // A null or empty list is ignored, leaving any earlier videos, position and views
        // unchanged.
        if (data.videos == null || data.videos.isEmpty()) return
        if (position == -1) {
            position = data.position
        }
        videos = data.videos
        videoCount = data.videos.size
        galleryPager?.setCurrentItem(position, false)
        // The current position is shown directly here.
        showVideo(position)
    }

    @ProvidePresenter
    fun createPresenter(): DigestVideoFragmentPresenter {
        return DigestVideoFragmentPresenter(getVideoInteractor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that getVideoInteractor is set before
        // createPresenter reads it.
        activity?.let {
            it.getCoreComponent()?.injectDigestVideo(this)
        }
        super.onCreate(savedInstanceState)
        // Restores the saved index, or -1 on a first start so that setVideos uses the bundle's
        // position.
        position = savedInstanceState?.getInt("position", -1) ?: -1
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResources.share_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> presenter.onBackPressed()
            IdRes2.share -> openCurrentVideo()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            super.onSaveInstanceState(outState)
            // Written after super, so if super throws, the catch skips it and onCreate later falls
            // back to -1.
            outState.putInt("position", position)
        } catch (ex: Exception) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        bindViews(view)
        setupToolbar(view)
    }

    companion object Factory {
        /**
         * Takes no arguments; the starting position arrives later in the StoriesBundle given to
         * setVideos.
         */
        fun create(): DigestVideoFragment {
            return DigestVideoFragment()
        }
    }
}
