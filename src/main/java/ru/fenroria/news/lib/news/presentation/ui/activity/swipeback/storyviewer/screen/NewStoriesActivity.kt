/*
 * Full-screen story pager: onCreate injects dependencies, inflates the layout, sets up an elastic
 * drag-to-dismiss fader and builds pages from cached stories. Page fragments call back through
 * PageViewOperator to move between pages with an animated fake drag, close the screen, report
 * views and reactions, or return a news link to the caller. The fader is attached only between
 * onResume and onPause, and it reports drag start, cancel and end to a single DragListener. Each
 * network send keeps one live subscription, which the next call replaces and onDestroy disposes.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import javax.inject.Inject
import ru.fenroria.news.lib.core.ui.widget.ElasticDragDismissFrameLayout
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.customview.FixedViewPager
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.customview.StoryPagerAdapter
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data.StoryUser
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils.CubeOutTransformer
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils.StoryGenerator
import io.reactivex.disposables.Disposable
import unnamed.DragSource
import unnamed.StoriesInteractor
import unnamed.getCoreComponent
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class NewStoriesActivity : AppCompatActivity(), PageViewOperator, DragSource {

    private lateinit var pagerAdapter: StoryPagerAdapter
    private lateinit var draggableContainer: ElasticDragDismissFrameLayout
    private lateinit var uiFader: ElasticDragDismissFrameLayout.UiFader
    lateinit var viewPager: FixedViewPager

    private var compositeDisposable: Disposable? = null
    private var sentReactionDisposable: Disposable? = null

    @Inject
    lateinit var getStoriesInteractor: StoriesInteractor
    /**
     * Last animated value applied by fakeDrag; while it is nonzero, new fake drags are refused.
     */
    var prevDragPosition: Int = 0
    var listener: DragSource.DragListener? = null

    private var currentPage = 0

    /**
     * Finds the fragment at currentPage, which onPageSelected keeps in step with the pager; the
     * cast throws if the adapter returns any other type.
     */
    private fun currentFragment(): StoryDisplayFragment =
        pagerAdapter.findFragmentByPosition(viewPager, currentPage) as StoryDisplayFragment

    /**
     * Slides the pager one full width over 400 ms by turning animator values into fakeDragBy
     * steps; it does nothing while an earlier drag is still running or if the pager refuses to
     * start a fake drag.
     */
    private fun fakeDrag(isForward: Boolean) {
        if (prevDragPosition == 0 && viewPager.beginFakeDrag()) {
            val animator = ValueAnimator.ofInt(0, viewPager.width)
            animator.duration = 400
            animator.interpolator = FastOutSlowInInterpolator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    animator.removeAllUpdateListeners()
                    if (viewPager.isFakeDragging) {
                        viewPager.endFakeDrag()
                    }
                    // Reset so the next fakeDrag is allowed and its steps start again from 0.
                    prevDragPosition = 0
                }

                override fun onAnimationCancel(animation: Animator) {
                    animator.removeAllUpdateListeners()
                    if (viewPager.isFakeDragging) {
                        viewPager.endFakeDrag()
                    }
                    prevDragPosition = 0
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animator.addUpdateListener { animation ->
                if (!viewPager.isFakeDragging) {
                    return@addUpdateListener
                }
                val dragPosition = animation.animatedValue as Int
                // Each frame moves by the change since the previous frame, negated when going
                // forward: with values 0, 120, 300 the drags are -120 then -180, which pulls the
                // next page in.
                val dragOffset = (dragPosition - prevDragPosition) * if (isForward) -1 else 1
                prevDragPosition = dragPosition
                viewPager.fakeDragBy(dragOffset.toFloat())
            }
            animator.start()
        }
    }

    private fun preLoadImages(imagesList: List<String>) {
        imagesList.forEach {
            Glide.with(this).load(it).preload()
        }
    }

    /**
     * Gathers every story URL across all users and asks Glide to preload each one, whatever its
     * media type.
     */
    private fun preLoadStories(storyUsers: ArrayList<StoryUser>) {
        val allStories = mutableListOf<String>()
        for (storyUser in storyUsers) {
            for (story in storyUser.stories) {
                allStories.add(story.url)
            }
        }
        preLoadImages(allStories)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because setUpPager reads getStoriesInteractor, a lateinit
        // that throws if injection did not set it.
        getCoreComponent()?.injectNewStories(this)

        setContentView(R.layout.activity_new_stories)

        draggableContainer = findViewById(R.id.draggableContainer)
        uiFader = object : ElasticDragDismissFrameLayout.UiFader(this) {

            // Tracks whether onDragStart has been sent, so each drag reports its start once and
            // reports cancel only after a start.
            var isDragStarted = false

            override fun onDrag(elasticOffsetX: Float, elasticOffsetY: Float, rawX: Float, rawY: Float) {
                super.onDrag(elasticOffsetX, elasticOffsetY, rawX, rawY)

                if (!isDragStarted) {
                    isDragStarted = true
                    listener?.let { it.onDragStart() }
                }

                // A drag whose horizontal offset returns to 0 counts as cancelled; the next
                // movement starts a new drag.
                if (isDragStarted && elasticOffsetX == 0f) {
                    isDragStarted = false
                    listener?.let { it.onDragCancel() }
                }
            }

            override fun onDragDismissed() {
                onBackPressed()
                listener?.let { it.onDragEnd() }
            }
        }
        viewPager = findViewById(R.id.viewPager)
        setUpPager()
    }

    override fun onDestroy() {
        compositeDisposable?.dispose()
        sentReactionDisposable?.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // The fader listens only while the screen is resumed; onResume adds it back.
        draggableContainer.removeListener(uiFader)
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        draggableContainer.addListener(uiFader)

    }

    private fun setUpPager() {
        val storyUsers = getStoriesInteractor.getCachedStories()
        // The cached result's id becomes the starting page index, so it has to fall within the
        // generated pages.
        currentPage = storyUsers.id
        val stories = StoryGenerator.generateStories(storyUsers)
        pagerAdapter = StoryPagerAdapter(supportFragmentManager, stories)
        viewPager.adapter = pagerAdapter
        viewPager.currentItem = currentPage

        // Only API 23 skips the cube transition.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
            viewPager.setPageTransformer(true, CubeOutTransformer())
        }
        viewPager.addOnPageChangeListener(object : PageChangeListener() {
            // When a swipe snaps back without changing page, the current fragment resumes its
            // story.
            override fun onPageScrollCanceled() {
                currentFragment()?.resumeCurrentStory()

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }
        })
    }

    /**
     * Moves back only when not on the first page; any exception from the fake drag is swallowed.
     */
    override fun backPageView() {
        if (viewPager.currentItem > 0) {
            try {
                fakeDrag(false)
            } catch (e: Exception) {
            }

        }
    }

    override fun closeStories() {
        onBackPressed()
    }

    override fun sendView(id: Long?, position: Int) {
        // Null and 0 ids are not reported; disposing the previous subscription cancels any earlier
        // pending send, and the outcome of the send is ignored.
        if(id == null || id == 0L){
            return
        }
        compositeDisposable?.dispose()

        compositeDisposable = getStoriesInteractor.sendViewStory(id, position).subscribe({ }, { })
    }

    override fun sentReaction(id: Long, status: String) {

        // Follows the same one-live-subscription rule as sendView, for reactions; an id of 0 is
        // skipped.
        if (id == 0L) {
            return
        }
        sentReactionDisposable?.dispose()

        sentReactionDisposable = getStoriesInteractor.sendReaction(id, status).subscribe({ }, { })
    }

    override fun openNews(url: String) {
        // Returns the link to the caller under the "extra link" key with RESULT_OK, then closes.
        val result = Intent()
        result.putExtra("extra link", url)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun nextPageView() {
        // With a null adapter the count is 0, so the check fails and the screen closes; on the
        // last page the screen also closes instead of paging.
        if (viewPager.currentItem + 1 < viewPager.adapter?.count ?: 0) {
            try {
                fakeDrag(true)
            } catch (e: Exception) {
            }

        } else {
            onBackPressed()
        }
    }

    override fun setDragListener(listener: DragSource.DragListener) {
        this.listener = listener
    }

    fun removeDragListener(listener: DragSource.DragListener) {
        // Clears the listener only if the same one is registered, so a stale caller cannot remove
        // a newer listener.
        if (this.listener == listener) {
            this.listener = null
        }
    }

}
