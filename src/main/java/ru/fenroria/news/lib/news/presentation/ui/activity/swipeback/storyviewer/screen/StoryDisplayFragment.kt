/*
 * Shows one user's stories one slide at a time, with a StoriesProgressView timing the slides and a
 * host activity, cast to PageViewOperator in onAttach, handling page changes, views, reactions and
 * links. newInstance puts the page index and a serialized StoryUser into the arguments.
 * onCreateView binds the widgets, and onViewCreated draws the slide at storyUser.slidePosition and
 * wires the touch zones. onStart restores counter, and onResume starts the progress. Progress
 * callbacks (onNext, onPrev, onComplete) and the tap zones move counter, save it back into
 * storyUser and redraw through updateStory. The reaction icons send a status, store it on the
 * Story and show an animated confirmation while progress is paused.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.customview.StoriesProgressView
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data.Story
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data.StoryUser
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils.OnSwipeTouchListener
import ru.fenroria.news.lib.news.presentation.utils.loadImageWithCallback

import unnamed.DrawableResources
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.hide
import unnamed.show

class StoryDisplayFragment : BaseViewFragment(),
    StoriesProgressView.StoriesListener,
    View.OnClickListener {

    /**
     * Reads the slide index that savePosition last wrote into storyUser; onStart uses it to set
     * counter.
     */
    private fun restorePosition(): Int {
        return storyUser.slidePosition
    }

    /**
     * Runs on every onNext and onPrev, and from onResume when counter is above 0, so each slide
     * shown that way is recorded on storyUser and reported to the host as viewed.
     */
    private fun savePosition(position: Int) {
        storyUser.slidePosition = position
        pageViewOperator?.sendView(storyUser.id, position)
    }

    companion object {
        /**
         * Passed to setAllStoryDuration, so every slide of this user gets the same duration.
         */
        private const val PROGRESS_COUNT = 5000L

        private const val EXTRA_POSITION = "EXTRA_POSITION"

        private const val EXTRA_STORY_USER = "EXTRA_STORY_USER"

        /**
         * These strings are sent with sentReaction, stored in Story.status and matched exactly by
         * showStatusSmile; any other status value falls to the branch that shows all five icons at
         * full opacity.
         */
        private const val STATUS_LIKE = "like"
        private const val STATUS_HAPPY = "happy"
        private const val STATUS_SURPRISED = "surprised"
        private const val STATUS_ANGRY = "angry"
        private const val STATUS_SAD = "sad"

        /**
         * The StoryUser goes into the bundle with putSerializable, so StoryUser must be
         * Serializable; the storyUser and position properties read these same keys back lazily.
         */
        fun newInstance(position: Int, story: StoryUser): StoryDisplayFragment {
            val fragment = StoryDisplayFragment()
            val bundle = Bundle().apply {
                putInt(EXTRA_POSITION, position)
                putSerializable(EXTRA_STORY_USER, story)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Uses next and previous, so it must run after onCreateView has assigned them; onViewCreated
     * calls it after updateStory, inside the same try block.
     */
    private fun setUpUi() {
        val onTouchListener = object : OnSwipeTouchListener(requireActivity()) {
            override fun onClick(view: View) {
                // Example with 3 stories: at counter 2, a tap on next asks the host for the next
                // page; at counter 0 or 1, it calls skip on the progress view. The previous zone
                // mirrors this, changing page only at counter 0.
                if (view === next) {
                    if (counter == stories.size - 1) {
                        pageViewOperator?.nextPageView()
                    } else {
                        storiesProgressView?.skip()
                    }
                } else if (view === previous) {
                    if (counter == 0) {
                        pageViewOperator?.backPageView()
                    } else {
                        storiesProgressView?.reverse()
                    }
                }
            }

            // DOWN records pressTime and pauses the progress. UP shows the overlay, resumes, and
            // returns true only when the press lasted longer than limit milliseconds. Example:
            // pressTime 1000 and UP at 1700 gives 500 < 700, true; UP at 1300 gives 500 < 300,
            // false.
            override fun onTouchView(view: View, event: MotionEvent): Boolean {
                super.onTouchView(view, event)
                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        pressTime = System.currentTimeMillis()
                        pauseCurrentStory()
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        showStoryOverlay()
                        resumeCurrentStory()
                        limit < System.currentTimeMillis() - pressTime
                    }
                    else -> false
                }
            }

            // A long press fades the overlay out; the ACTION_UP branch above fades it back in when
            // the finger lifts.
            override fun onLongClick() {
                hideStoryOverlay()
            }

            // Vertical swipes do nothing in this fragment.
            override fun onSwipeTop() {
            }

            override fun onSwipeBottom() {
            }
        }
        previous.setOnTouchListener(onTouchListener)
        next.setOnTouchListener(onTouchListener)

        // The second argument is the page index from the arguments, or -1 when there are no
        // arguments; the listener set below is this fragment.
        storiesProgressView?.setStoriesCountDebug(stories.size, arguments?.getInt(EXTRA_POSITION) ?: -1)
        storiesProgressView?.setAllStoryDuration(PROGRESS_COUNT)
        storiesProgressView?.setStoriesListener(this)
    }

    /**
     * Puts the matching reaction icon at full opacity and, through the defaults of
     * statusSmileAlpha, the other four at 0.5. Example: "sad" leaves sad at 1.0 and like, happy,
     * surprised and angry at 0.5.
     */
    private fun showStatusSmile(status: String) {
        when (status) {
            STATUS_LIKE -> statusSmileAlpha(alphaLike = 1.0f)
            STATUS_HAPPY -> statusSmileAlpha(alphaHappy = 1.0f)
            STATUS_SURPRISED -> statusSmileAlpha(alphaSurprised = 1.0f)
            STATUS_ANGRY -> statusSmileAlpha(alphaAngry = 1.0f)
            STATUS_SAD -> statusSmileAlpha(alphaSad = 1.0f)
            else -> statusSmileAlpha(1.0f, 1.0f, 1.0f, 1.0f, 1.0f)
        }
    }

    private fun statusSmileAlpha(
        alphaLike: Float = 0.5f,
        alphaHappy: Float = 0.5f,
        alphaSurprised: Float = 0.5f,
        alphaAngry: Float = 0.5f,
        alphaSad: Float = 0.5f
    ) {
        imageLikeCounter?.alpha = alphaLike
        imageHappyCounter?.alpha = alphaHappy
        imageSurprisedCounter?.alpha = alphaSurprised
        imageAngryCounter?.alpha = alphaAngry
        imageSadCounter?.alpha = alphaSad
    }

    /**
     * Pauses only the progress timer; the overlay is left as it is.
     */
    fun pauseCurrentStory() {
        storiesProgressView?.pause()
    }

    /**
     * Does nothing until onResume has run at least once; the flag is only ever set to true here,
     * so it stays true for the rest of the fragment's life.
     */
    fun resumeCurrentStory() {
        if (!onResumeCalled) {
            return
        }
        showStoryOverlay()
        storiesProgressView?.resume()
    }

    /**
     * Falls back to 0 when the fragment has no arguments.
     */
    private val position: Int by lazy {
        arguments?.getInt(EXTRA_POSITION) ?: 0
    }

    /**
     * The cast fails if the arguments or the EXTRA_STORY_USER entry are missing. Because the
     * property is lazy, the first access, in onViewCreated, happens inside a try block.
     */
    private val storyUser: StoryUser by lazy {
        arguments?.getSerializable(EXTRA_STORY_USER) as StoryUser
    }

    /**
     * counter indexes into this list; most reads use stories[counter] and throw when the index is
     * out of range.
     */
    internal val stories: ArrayList<Story> by lazy {
        storyUser.stories
    }

    /**
     * Index of the slide on screen; onNext and onPrev keep it within 0 to stories.size - 1.
     */
    internal var counter: Int = 0
    /**
     * Time in milliseconds at the last ACTION_DOWN; ACTION_UP compares it with limit.
     */
    internal var pressTime: Long = 0L
    internal var limit: Long = 500L

    /**
     * Nullable, and every use goes through a safe call, so a layout without this view turns
     * progress calls into no-ops.
     */
    internal var storiesProgressView: StoriesProgressView? = null
    lateinit var storyDisplayImage: AppCompatImageView
    private var progressBar: ProgressBar? = null
    lateinit var storyDisplayVideoProgress: ProgressBar
    lateinit var storyDisplayProfilePicture: AppCompatImageView
    lateinit var next: View
    lateinit var previous: View
    lateinit var storyOverlay: ConstraintLayout
    lateinit var storyDisplayNick: TextView
    lateinit var storyDisplayTime: TextView
    /**
     * Opens the referenceUrl of the slide on screen when clicked; updateStory hides it when the
     * slide has no referenceText.
     */
    var buttonReadMore: Button? = null
    lateinit var imageClose: ImageView

    private var imageLikeCounter: ImageView? = null
    private var imageHappyCounter: ImageView? = null
    private var imageSurprisedCounter: ImageView? = null
    private var imageAngryCounter: ImageView? = null
    private var imageSadCounter: ImageView? = null
    /**
     * imageSmile, rlSmile and textViewSendReda together form the confirmation shown after a
     * reaction; onClick loads a drawable into imageSmile with !!, so a missing imageSmile throws
     * there.
     */
    private var imageSmile: ImageView? = null
    private var rlSmile: RelativeLayout? = null
    private var textViewSendReda: TextView? = null

    /**
     * The host activity, set in onAttach; every call to it is a safe call.
     */
    private var pageViewOperator: PageViewOperator? = null
    /**
     * Set by onResume; resumeCurrentStory checks it.
     */
    private var onResumeCalled: Boolean = false

    override val layoutRes = LayoutIds.fragment_story_display

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates fragment_story_display itself rather than going through layoutRes. It binds every
     * widget and the click listeners before returning.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragment_story_display, container, false)

        storiesProgressView = view.findViewById(IdRes.storiesProgressView)
        storyDisplayImage = view.findViewById(IdRes.storyDisplayImage)
        storyDisplayVideoProgress = view.findViewById(IdRes.storyDisplayVideoProgress)
        storyDisplayProfilePicture = view.findViewById(IdRes.storyDisplayProfilePicture)
        next = view.findViewById(IdRes.next)
        previous = view.findViewById(IdRes.previous)
        storyOverlay = view.findViewById(IdRes.storyOverlay)
        storyDisplayNick = view.findViewById(IdRes.storyDisplayNick)
        storyDisplayTime = view.findViewById(IdRes.storyDisplayTime)
        buttonReadMore = view.findViewById(IdRes.buttonReadMore)
        // counter is read at click time, so the link always follows the slide shown when the
        // button is pressed.
        buttonReadMore?.setOnClickListener {
            pageViewOperator?.openNews(stories[counter].referenceUrl)
        }
        imageClose = view.findViewById(IdRes.imageClose)
        imageClose.setOnClickListener {
            pageViewOperator?.closeStories()
        }
        imageLikeCounter = view.findViewById(IdRes.imageLikeCounter)
        imageHappyCounter = view.findViewById(IdRes.imageHappyCounter)
        imageSurprisedCounter = view.findViewById(IdRes.imageSurprisedCounter)
        imageAngryCounter = view.findViewById(IdRes.imageAngryCounter)
        imageSadCounter = view.findViewById(IdRes.imageSadCounter)
        progressBar = view.findViewById(IdRes.progressBar)

        imageLikeCounter?.setOnClickListener(this)
        imageHappyCounter?.setOnClickListener(this)
        imageSurprisedCounter?.setOnClickListener(this)
        imageAngryCounter?.setOnClickListener(this)
        imageSadCounter?.setOnClickListener(this)

        imageSmile = view.findViewById(IdRes.imageSmile)
        rlSmile = view.findViewById(IdRes.rlSmile)
        textViewSendReda = view.findViewById(IdRes.textViewSendReda)
        return view
    }

    /**
     * The cast throws ClassCastException if the host context does not implement PageViewOperator.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        pageViewOperator = context as PageViewOperator?
    }

    /**
     * Each reaction branch follows the same order: send the reaction, store the status on the
     * Story, pause progress, disable that icon and the read-more button, show the scaling smile
     * and text, then undo all of it in the block given to postViewAction. Any exception is
     * swallowed, such as an index error on an empty list or the imageSmile!! failure.
     */
    override fun onClick(view: View?) {
        try {
            when (view?.id) {
                IdRes.imageLikeCounter -> {
                    val storyId = stories[counter].id
                    pageViewOperator?.sentReaction(storyId, STATUS_LIKE)
                    stories[counter].status = STATUS_LIKE
                    // The pause here is matched by the resume inside the postViewAction block, so
                    // the slide timer does not run while the confirmation is on screen.
                    storiesProgressView?.pause()
                    imageLikeCounter?.isEnabled = false
                    buttonReadMore?.isEnabled = false
                    Glide.with(requireActivity())
                        .load(DrawableResources.ic_like_counter)
                        .fitCenter().into(imageSmile!!)
                    rlSmile?.show()

                    // Scales imageSmile from 0 to full size around its own center over 1000 ms;
                    // fillAfter keeps it at full size after the animation ends.
                    val fadeInAnimation =
                        ScaleAnimation(
                            0f,
                            1.0f,
                            0f,
                            1.0f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                    fadeInAnimation.duration = 1000
                    fadeInAnimation.fillAfter = true
                    imageSmile?.startAnimation(fadeInAnimation)
                    textViewSendReda?.show()
                    // Hides the confirmation, resumes progress, re-enables the icon and read-more
                    // button, and then dims every other reaction icon so the chosen one stands
                    // out.
                    postViewAction(2000) {
                        rlSmile?.hide()
                        textViewSendReda?.hide()
                        storiesProgressView?.resume()
                        imageLikeCounter?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile(STATUS_LIKE)
                    }
                }
                // Same sequence as the like branch, with the happy drawable and status; unlike the
                // like branch, no fitCenter is applied.
                IdRes.imageHappyCounter -> {
                    val storyId = stories[counter].id
                    pageViewOperator?.sentReaction(storyId, STATUS_HAPPY)
                    stories[counter].status = STATUS_HAPPY
                    storiesProgressView?.pause()
                    imageHappyCounter?.isEnabled = false
                    buttonReadMore?.isEnabled = false
                    Glide.with(requireActivity())
                        .load(DrawableResources.ic_happy_counter)
                        .into(imageSmile!!)
                    rlSmile?.show()

                    val fadeInAnimation =
                        ScaleAnimation(
                            0f,
                            1.0f,
                            0f,
                            1.0f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                    fadeInAnimation.duration = 1000
                    fadeInAnimation.fillAfter = true
                    imageSmile?.startAnimation(fadeInAnimation)
                    textViewSendReda?.show()
                    postViewAction(2000) {
                        rlSmile?.hide()
                        textViewSendReda?.hide()
                        storiesProgressView?.resume()
                        imageHappyCounter?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile(STATUS_HAPPY)
                    }
                }
                // Same sequence as the like branch, with the surprised drawable and status.
                IdRes.imageSurprisedCounter -> {
                    val storyId = stories[counter].id
                    pageViewOperator?.sentReaction(storyId, STATUS_SURPRISED)
                    stories[counter].status = STATUS_SURPRISED
                    storiesProgressView?.pause()
                    imageSurprisedCounter?.isEnabled = false
                    buttonReadMore?.isEnabled = false
                    Glide.with(requireActivity())
                        .load(DrawableResources.ic_surprised_counter)
                        .into(imageSmile!!)
                    rlSmile?.show()

                    val fadeInAnimation =
                        ScaleAnimation(
                            0f,
                            1.0f,
                            0f,
                            1.0f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                    fadeInAnimation.duration = 1000
                    fadeInAnimation.fillAfter = true
                    imageSmile?.startAnimation(fadeInAnimation)
                    textViewSendReda?.show()
                    postViewAction(2000) {
                        rlSmile?.hide()
                        textViewSendReda?.hide()
                        storiesProgressView?.resume()
                        imageSurprisedCounter?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile(STATUS_SURPRISED)
                    }
                }
                // Same sequence as the like branch, with the angry drawable and status.
                IdRes.imageAngryCounter -> {
                    val storyId = stories[counter].id
                    pageViewOperator?.sentReaction(storyId, STATUS_ANGRY)
                    stories[counter].status = STATUS_ANGRY
                    storiesProgressView?.pause()
                    imageAngryCounter?.isEnabled = false
                    buttonReadMore?.isEnabled = false
                    Glide.with(requireActivity())
                        .load(DrawableResources.ic_angry_counter)
                        .into(imageSmile!!)
                    rlSmile?.show()

                    val fadeInAnimation =
                        ScaleAnimation(
                            0f,
                            1.0f,
                            0f,
                            1.0f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                    fadeInAnimation.duration = 1000
                    fadeInAnimation.fillAfter = true
                    imageSmile?.startAnimation(fadeInAnimation)
                    textViewSendReda?.show()
                    postViewAction(2000) {
                        rlSmile?.hide()
                        textViewSendReda?.hide()
                        storiesProgressView?.resume()
                        imageAngryCounter?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile(STATUS_ANGRY)
                    }
                }
                // Same sequence as the like branch, with the sad drawable and status; only the
                // order of the two disable calls differs.
                IdRes.imageSadCounter -> {
                    val storyId = stories[counter].id
                    pageViewOperator?.sentReaction(storyId, STATUS_SAD)
                    stories[counter].status = STATUS_SAD
                    storiesProgressView?.pause()
                    buttonReadMore?.isEnabled = false
                    imageSadCounter?.isEnabled = false
                    Glide.with(requireActivity())
                        .load(DrawableResources.ic_sad_counter)
                        .into(imageSmile!!)
                    rlSmile?.show()

                    val fadeInAnimation =
                        ScaleAnimation(
                            0f,
                            1.0f,
                            0f,
                            1.0f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                    fadeInAnimation.duration = 1000
                    fadeInAnimation.fillAfter = true
                    imageSmile?.startAnimation(fadeInAnimation)
                    textViewSendReda?.show()
                    postViewAction(2000) {
                        rlSmile?.hide()
                        textViewSendReda?.hide()
                        storiesProgressView?.resume()
                        imageSadCounter?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile(STATUS_SAD)
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Fades in over 100 ms only from exactly 0 alpha; if a hide is still running, alpha is between
     * 0 and 1 and the call does nothing.
     */
    private fun showStoryOverlay() {
        if (storyOverlay.alpha == 0.0f) {
            storyOverlay.animate().setDuration(100).alpha(1.0f).start()
        }
    }

    /**
     * Fades out over 200 ms only from exactly full alpha; while a fade-in is running, the call is
     * skipped.
     */
    private fun hideStoryOverlay() {
        if (storyOverlay.alpha == 1.0f) {
            storyOverlay.animate().setDuration(200).alpha(0.0f).start()
        }
    }

    /**
     * Progress has run through every slide of this user, so the host is asked for the next page.
     */
    override fun onComplete() {
        pageViewOperator?.nextPageView()
    }

    /**
     * Example with 3 stories: at counter 2, 3 <= 3 returns without change; at counter 1, counter
     * becomes 2, is saved and the slide is redrawn.
     */
    override fun onNext() {
        try {
            if (stories.count() <= counter + 1) {
                return
            }
            ++counter
            savePosition(counter)
            updateStory()
        } catch (ex: Exception) {
        }
    }

    /**
     * abandon is called on every pause; onResume restarts the progress through startStories.
     */
    override fun onPause() {
        super.onPause()
        storiesProgressView?.abandon()
    }

    /**
     * Stops at the first slide; otherwise it steps back, saves the index and redraws.
     */
    override fun onPrev() {
        try {
            if (counter - 1 < 0) {
                return
            }
            --counter
            savePosition(counter)
            updateStory()
        } catch (ex: Exception) {
        }
    }

    /**
     * At counter 0, progress starts, the loader hides and the view is reported only once the first
     * image has loaded; an empty list throws and is swallowed. At a later counter, progress starts
     * at that slide at once, and savePosition reports the view.
     */
    override fun onResume() {
        super.onResume()
        onResumeCalled = true
        if (counter == 0) {
            try {
                storyDisplayImage.loadImageWithCallback(stories[counter].url) {
                    storiesProgressView?.startStories()
                    progressBar?.hide()
                    pageViewOperator?.sendView(storyUser.id, counter)
                }
            } catch (ex: Exception) {
            }
        } else {
            storiesProgressView?.startStories(counter)
            progressBar?.hide()
            savePosition(counter)
        }
    }

    /**
     * Runs before onResume, so the position saved in storyUser decides which branch onResume
     * takes.
     */
    override fun onStart() {
        super.onStart()
        counter = restorePosition()
    }

    /**
     * A failure in updateStory skips setUpUi too, leaving the tap zones and the progress listener
     * unwired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            counter = storyUser.slidePosition
            updateStory()
            setUpUi()
        } catch (ex: Exception) {
        }
    }

    /**
     * Video slides hide the image and show storyDisplayVideoProgress, and nothing else is loaded
     * here; image slides are loaded with Glide from stories[counter].url.
     */
    private fun updateStory() {
        if (stories[counter].isVideo()) {
            storyDisplayImage.hide()
            storyDisplayVideoProgress.show()
        } else {
            storyDisplayVideoProgress.hide()
            storyDisplayImage.show()
            Glide.with(this).load(stories[counter].url).into(storyDisplayImage)
        }
        // getOrNull treats an out-of-range index like empty text, but the next branch and the
        // status line below still use stories[counter], which throws in that case.
        if (stories.getOrNull(counter)?.referenceText.isNullOrEmpty()) {
            buttonReadMore?.hide()
        } else {
            buttonReadMore?.text = stories[counter].referenceText
            buttonReadMore?.show()
        }
        showStatusSmile(stories[counter].status)
    }

}
