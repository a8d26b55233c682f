/*
 * Shows one story as a sequence of slides on a full-screen fragment and lets the user react to the
 * current slide. onViewCreated asks the presenter to load the story id from the arguments, and the
 * presenter calls back showStories, which sets up the StoriesProgressView and the first image. A
 * reaction tap sends the reaction for the slide at presenter.getCurrentPosition(), writes it into
 * the local StoryItem, and pauses progress while an animated overlay plays; after 2000 ms the
 * overlay hides, progress resumes and showStatusSmile dims the other reactions. Lifecycle
 * callbacks pause, resume and destroy the progress view, and the close tap goes to the parent
 * fragment through SlideCommand.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.StoriesFragmentPresenter
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils.OnSwipeTouchListener
import ru.fenroria.news.lib.news.presentation.ui.widget.storiesprogressview.StoriesProgressView
import ru.fenroria.news.lib.news.presentation.utils.loadImage
import ru.fenroria.news.lib.news.presentation.view.StoriesFragmentView
import unnamed.StoriesInteractor
import unnamed.StoryItem
import unnamed.getCoreComponent
import unnamed.hide
import unnamed.show
import java.util.Random

class StoriesFragment : BaseViewFragment(), StoriesFragmentView, StoriesProgressView.Listener,
    View.OnClickListener {

    /**
     * View references stay null until onViewCreated binds them; uses go through ?. (smileView is
     * dereferenced with !! in onClick), so calls that arrive before binding do nothing.
     */
    private var storyImage: ImageView? = null
    private var likeView: ImageView? = null
    private var happyView: ImageView? = null
    private var surprisedView: ImageView? = null
    private var angryView: ImageView? = null
    private var sadView: ImageView? = null
    private var smileView: ImageView? = null
    private var smileLayout: RelativeLayout? = null
    private var sendRedaText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var storiesView: StoriesProgressView? = null
    /**
     * Millisecond timestamp of the last ACTION_DOWN seen by the swipe listener, compared on
     * ACTION_UP; reset to 0 whenever the view is recreated.
     */
    var lastTouchTime: Long = 0
    /**
     * Story last delivered by showStories; null until then, and onClick reads the current slide's
     * id from it and writes the slide's status into it.
     */
    private var stories: StoryItem? = null

    /**
     * Moxy fills this with the instance returned by createPresenter.
     */
    @InjectPresenter
    lateinit var presenter: StoriesFragmentPresenter

    var buttonReadMore: Button? = null
        private set
    /**
     * Parent fragment when it implements SlideCommand; otherwise the cast in onAttach fails, the
     * field stays null and the close tap does nothing.
     */
    private var slideCommand: SlideCommand? = null
    /**
     * Built on first access with requireActivity(), so that access has to happen while the
     * fragment is attached.
     */
    private val swipeListener: OnSwipeTouchListener by lazy { StoriesSwipeListener(requireActivity()) }
    /**
     * Press-to-release threshold in ms used by the swipe listener, separate from the 5000 ms slide
     * duration. Example: press at 1000, release at 1700 gives 700 > 500, so ACTION_UP returns
     * true.
     */
    var storyDuration: Long = 500
        private set
    private var randomSeed: Int = Random().nextInt()

    /**
     * Set by the injection in onCreate; createPresenter reads it, so reading it before injection
     * throws for an uninitialized lateinit.
     */
    lateinit var getStoriesInteractor: StoriesInteractor

    fun resetState() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        storyImage = view.findViewById(R.id.imageStories)
        storiesView = view.findViewById(R.id.storiesView)
        // A missing or absent argument falls back to id 0, which is what the presenter is then
        // asked to load.
        presenter.loadStory(arguments?.getLong(EXTRA_STORIES_ID,0) ?: 0)
        progressBar = view.findViewById(R.id.progressBar)
        sendRedaText = view.findViewById(R.id.textViewSendReda)

        val imageView: ImageView = view.findViewById(R.id.imageClose)
        likeView = view.findViewById(R.id.imageLikeCounter)
        happyView = view.findViewById(R.id.imageHappyCounter)
        smileLayout = view.findViewById(R.id.rlSmile)
        smileView = view.findViewById(R.id.imageSmile)
        surprisedView = view.findViewById(R.id.imageSurprisedCounter)
        angryView = view.findViewById(R.id.imageAngryCounter)
        sadView = view.findViewById(R.id.imageSadCounter)

        // The reaction icons, the read-more button and the close icon all share this fragment's
        // onClick, which branches on the view id.
        likeView?.setOnClickListener(this)
        happyView?.setOnClickListener(this)
        surprisedView?.setOnClickListener(this)
        angryView?.setOnClickListener(this)
        sadView?.setOnClickListener(this)

        buttonReadMore = view.findViewById(R.id.buttonReadMore)
        buttonReadMore?.setOnClickListener(this)

        imageView.setOnClickListener(this)

        // Restores the touch threshold state for each new view, since the fragment instance can
        // outlive its view.
        lastTouchTime = 0
        storyDuration = 500

    }

    /**
     * Sizes the progress bar to the slide count at 5000 ms each, e.g. 3 slides give 3 segments and
     * 15 s if never paused. Only the first slide's image is loaded here; an empty list gives zero
     * segments and no image.
     */
    override fun showStories(stories: StoryItem) {
        this.stories = stories
        storiesView?.setStoriesCount(stories.slides.size ?: 0)
        storiesView?.setStoryDuration(5000L)
        stories.slides.firstOrNull()?.let { storyImage?.loadImage(it.imageLink) }
        // The listener is attached after count and duration are set.
        storiesView?.setStoriesListener(this)

    }

    override fun hideReadMoreButton() {


        buttonReadMore?.hide()
    }


    /**
     * Re-enables the button as well, since a reaction tap disables it until its 2000 ms delay
     * ends.
     */
    override fun setReadMoreText(text: String) {

        buttonReadMore?.isEnabled = true
        buttonReadMore?.text = text
        buttonReadMore?.show()

    }

    /**
     * Gesture handler whose top and bottom swipes only show a toast; taps and long clicks are
     * ignored.
     */
    private inner class StoriesSwipeListener(activity: FragmentActivity) : OnSwipeTouchListener(activity) {

        override fun onSwipeTop() {
            Toast.makeText(this@StoriesFragment.activity, "onSwipeTop", Toast.LENGTH_LONG).show()
        }

        override fun onSwipeBottom() {

            Toast.makeText(this@StoriesFragment.activity, "onSwipeBottom", Toast.LENGTH_LONG).show()

        }

        override fun onClick(v: View) {}

        /**
         * The base handler sees every event first; this override then pauses the story on
         * ACTION_DOWN and decides the result on ACTION_UP.
         */
        override fun onTouchView(v: View, event: MotionEvent): Boolean {
            super.onTouchView(v, event)

            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // a release after more than storyDuration ms since the press is consumed
                    return storyDuration < (System.currentTimeMillis() - lastTouchTime)
                }
                MotionEvent.ACTION_DOWN -> {
                    lastTouchTime = System.currentTimeMillis()

                    pauseCurrentStory()
                }
            }
            // Returned for ACTION_DOWN and every action other than ACTION_UP.
            return false
        }


        override fun onLongClick() {}
    }

    fun pauseCurrentStory() {
        storiesView?.pause()
    }


    /**
     * Progress is paused before the superclass pause and resumed after the superclass resume.
     */
    override fun onPause() {
        "pause " + storiesView
        storiesView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        storiesView?.resume()
    }

    /**
     * Destroying and nulling the progress view makes later ?. calls, such as delayed reaction
     * callbacks, skip it; the other view fields keep their references.
     */
    override fun onDestroyView() {
        storiesView?.destroy()
        storiesView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The progress view is released when its view is destroyed; this call covers any left.
        storiesView?.destroy()
        super.onDestroy()
    }

    /**
     * parentFragment being null or not a SlideCommand makes the cast throw; the exception is
     * swallowed and slideCommand stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            slideCommand = parentFragment as SlideCommand
        } catch (e: Exception) {
            "E" + e.message
        }
    }

    /**
     * Injection runs before super.onCreate so getStoriesInteractor is assigned before the
     * presenter is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.getCoreComponent()?.injectStories(this)
        super.onCreate(savedInstanceState)
    }

    @ProvidePresenter
    fun createPresenter(): StoriesFragmentPresenter {
        return StoriesFragmentPresenter(getStoriesInteractor)
    }

    /**
     * Shows the chosen reaction at full opacity and the other four at the 0.5 default, e.g. "sad"
     * sets sadView to 1.0 and the rest to 0.5. Any other value, including an unset status, shows
     * all five at 1.0.
     */
    override fun showStatusSmile(status: String) {
        when (status) {
            "like" -> statusSmileAlpha(alpha = 1.0f)
            "happy" -> statusSmileAlpha(happyAlpha = 1.0f)
            "angry" -> statusSmileAlpha(angryAlpha = 1.0f)
            "sad" -> statusSmileAlpha(sadlyAlpha = 1.0f)
            "surprised" -> statusSmileAlpha(surprisedAlpha = 1.0f)
            else -> statusSmileAlpha(alpha = 1.0f, happyAlpha = 1.0f, surprisedAlpha = 1.0f, angryAlpha = 1.0f, sadlyAlpha = 1.0f)
        }
    }

    /**
     * Every parameter defaults to 0.5, so callers name only the reactions to show at full opacity.
     */
    private fun statusSmileAlpha(alpha: Float = 0.5f, happyAlpha: Float = 0.5f, surprisedAlpha: Float = 0.5f, angryAlpha: Float = 0.5f, sadlyAlpha: Float = 0.5f) {

        likeView?.alpha = alpha
        happyView?.alpha = happyAlpha
        surprisedView?.alpha = surprisedAlpha
        angryView?.alpha = angryAlpha
        sadView?.alpha = sadlyAlpha
    }

    override fun onClick(v: View) {
        try {
            when {
                v.id == R.id.imageClose -> slideCommand?.closeStories()

                // Each reaction branch follows the same order: send, store locally, pause,
                // disable, overlay, delayed restore. getOrNull returns null for a position outside
                // the slide list, so the id sent falls back to 0 and the local status write is
                // skipped; e.g. position 2 with two slides sends updateStatus(0, "like").
                v.id == R.id.imageLikeCounter -> {

                    presenter.updateStatus(stories?.slides?.let { it.getOrNull(presenter.getCurrentPosition()) }?.id
                            ?: 0, "like")
                    stories?.slides?.let { it.getOrNull(presenter.getCurrentPosition()) }?.status = "like"

                    storiesView?.pause()
                    // Disabling the tapped icon and the read-more button blocks a repeat tap or a
                    // resume during the 2000 ms overlay.
                    likeView?.isEnabled = false
                    buttonReadMore?.isEnabled = false


                    // The like image is loaded without Glide's animation; the other reactions load
                    // with default options. If smileView is unset, !! throws and the outer catch
                    // ends this branch at this point.
                    Glide.with(requireActivity()).load(R.drawable.ic_like_counter).dontAnimate().into(smileView!!)

                    smileLayout?.show()

                    // Grows the icon from 0 to full size around its own centre over 1000 ms;
                    // fillAfter keeps it at full size for the remaining 1000 ms before the layout
                    // hides.
                    val scale = android.view.animation.ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    scale.duration = 1000
                    scale.fillAfter = true

                    smileView?.startAnimation(scale)
                    sendRedaText?.show()

                    // After 2000 ms the overlay and text hide, progress resumes, the controls are
                    // re-enabled and the highlight is updated to the new reaction.
                    postViewAction(2000) {
                        smileLayout?.hide()
                        sendRedaText?.hide()
                        storiesView?.resume()
                        likeView?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile("like")
                    }

                }

                v.id == R.id.imageHappyCounter -> {

                    presenter.updateStatus(stories?.slides?.let { it.getOrNull(presenter.getCurrentPosition()) }?.id
                            ?: 0, "happy")
                    stories?.slides?.let { it.getOrNull(presenter.getCurrentPosition()) }?.status = "happy"

                    storiesView?.pause()
                    happyView?.isEnabled = false
                    buttonReadMore?.isEnabled = false

                    Glide.with(requireActivity()).load(R.drawable.ic_happy_counter).into(smileView!!)

                    smileLayout?.show()

                    val scale = android.view.animation.ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    scale.duration = 1000
                    scale.fillAfter = true

                    smileView?.startAnimation(scale)

                    sendRedaText?.show()

                    postViewAction(2000) {
                        smileLayout?.hide()
                        sendRedaText?.hide()
                        storiesView?.resume()
                        happyView?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile("happy")

                    }

                }

                v.id == R.id.imageSurprisedCounter -> {

                    presenter.updateStatus(stories?.slides?.let { it.getOrNull(presenter.getCurrentPosition()) }?.id
                            ?: 0, "surprised")
                    stories?.slides?.let { it.getOrNull(presenter.getCurrentPosition()) }?.status = "surprised"

                    storiesView?.pause()

                    surprisedView?.isEnabled = false
                    buttonReadMore?.isEnabled = false

                    Glide.with(requireActivity()).load(R.drawable.ic_surprised_counter).into(smileView!!)

                    smileLayout?.show()

                    val scale = android.view.animation.ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    scale.duration = 1000
                    scale.fillAfter = true

                    smileView?.startAnimation(scale)

                    sendRedaText?.show()

                    postViewAction(2000) {
                        smileLayout?.hide()
                        sendRedaText?.hide()
                        storiesView?.resume()
                        surprisedView?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile("surprised")

                    }

                }

                v.id == R.id.imageAngryCounter -> {

                    presenter.updateStatus(stories?.slides?.let { it.getOrNull(presenter.getCurrentPosition()) }?.id
                            ?: 0, "angry")
                    stories?.slides?.let { it.getOrNull(presenter.getCurrentPosition()) }?.status = "angry"
                    storiesView?.pause()
                    angryView?.isEnabled = false
                    buttonReadMore?.isEnabled = false
                    Glide.with(requireActivity()).load(R.drawable.ic_angry_counter).into(smileView!!)

                    smileLayout?.show()


                    val scale = android.view.animation.ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    scale.duration = 1000
                    scale.fillAfter = true

                    smileView?.startAnimation(scale)
                    sendRedaText?.show()

                    postViewAction(2000) {
                        smileLayout?.hide()
                        sendRedaText?.hide()
                        storiesView?.resume()
                        angryView?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile("angry")
                    }

                }

                v.id == R.id.imageSadCounter -> {
                    presenter.updateStatus(stories?.slides?.let { it.getOrNull(presenter.getCurrentPosition()) }?.id
                            ?: 0, "sad")
                    stories?.slides?.let { it.getOrNull(presenter.getCurrentPosition()) }?.status = "sad"

                    storiesView?.pause()
                    buttonReadMore?.isEnabled = false

                    sadView?.isEnabled = false



                    Glide.with(requireActivity()).load(R.drawable.ic_sad_counter).into(smileView!!)

                    smileLayout?.show()

                    val scale = android.view.animation.ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    scale.duration = 1000
                    scale.fillAfter = true

                    smileView?.startAnimation(scale)
                    sendRedaText?.show()
                    postViewAction(2000) {
                        smileLayout?.hide()
                        sendRedaText?.hide()
                        storiesView?.resume()
                        sadView?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile("sad")
                    }

                }

                // Only resumes progress; pausing happens on ACTION_DOWN in the swipe listener or
                // on a reaction tap.
                v.id == R.id.buttonReadMore -> {

                    storiesView?.resume()
                }

            }
        } catch (e: Exception) {
            "TT " + e.message
        }
    }

    /**
     * Layout inflated for this fragment by the base class.
     */
    override val layoutRes: Int
        get() = R.layout.fragment_stories


    companion object {

        private const val EXTRA_STORIES_ID = "extra_stories_id"


        /**
         * Puts the story id into the arguments under EXTRA_STORIES_ID, which onViewCreated reads
         * back; a fragment created without this call loads id 0.
         */
        fun newInstance(storyId: Long): StoriesFragment {
            val fragment = StoriesFragment()
            fragment.arguments = Bundle().apply {
                putLong(EXTRA_STORIES_ID, storyId)
            }
            return fragment
        }

    }
}
