/*
 * A horizontal row of equal-width bars, driven by a single ValueAnimator. play animates one bar
 * from its present progress to 1000 over that slide's duration, and the animation's end calls
 * finish. finish fills the bar and then either plays the next index or reports completion. current
 * holds the index being animated, or -1 when nothing runs, and skip and reverse do nothing at -1.
 * startStories returns at once while there are no bars, so setStoriesCountDebug must come first.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * The row of progress bars on top of a story: one bar per slide, the current one filling over the
 * slide's duration. The listener hears when a slide ends (onNext), is stepped back (onPrev), and
 * when the last one ends (onComplete).
 */
open class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val bars = ArrayList<ProgressBar>()
    /**
     * These are per-slide durations in ms, by index. In play, an index outside the array falls
     * back to 5000 ms.
     */
    private var durations = LongArray(0)
    private var current = -1
    private var animator: ValueAnimator? = null
    private var listener: StoriesListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesListener(storiesListener: StoriesListener) {
        listener = storiesListener
    }

    /** Builds one bar per slide; position is the page this row belongs to (kept for logs). */
    fun setStoriesCountDebug(count: Int, position: Int) {
        removeAllViews()
        bars.clear()
        // Every slide is reset to 5000 ms here. setAllStoryDuration sizes its array from bars, so
        // it has to be called after this, not before.
        durations = LongArray(count) { DEFAULT_DURATION }
        repeat(count) {
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                max = MAX_PROGRESS
                progress = 0
            }
            addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { setMargins(2, 0, 2, 0) })
            bars.add(bar)
        }
    }

    fun setAllStoryDuration(duration: Long) {
        durations = LongArray(bars.size) { duration }
    }

    fun startStories() = startStories(0)

    fun startStories(from: Int) {
        if (bars.isEmpty()) return
        // Bars before from show full and the rest empty. For example, 4 bars from 2 gives full,
        // full, empty, empty, and bar 2 plays. Only play's index is clamped: from 9 with 4 bars
        // fills all four and plays bar 3 from full, which ends after its duration with onComplete.
        for (i in bars.indices) bars[i].progress = if (i < from) MAX_PROGRESS else 0
        play(from.coerceIn(0, bars.size - 1))
    }

    fun skip() {
        if (current < 0) return
        finish(current)
    }

    fun reverse() {
        if (current < 0) return
        // The listeners go first because cancel also fires the end callback, which would otherwise
        // reach finish and advance.
        animator?.removeAllListeners()
        animator?.cancel()
        bars[current].progress = 0
        // On the first slide, previous is 0 as well, so that slide restarts from empty and onPrev
        // is still reported.
        val previous = (current - 1).coerceAtLeast(0)
        bars[previous].progress = 0
        listener?.onPrev()
        play(previous)
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    /** Stops the running bar and forgets it; startStories begins again. */
    fun abandon() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        current = -1
    }

    private fun play(index: Int) {
        // This drops the old animation, so its end callback cannot finish the old index after the
        // new one starts.
        animator?.removeAllListeners()
        animator?.cancel()
        current = index
        val bar = bars[index]
        // startStories and reverse set the bar to 0 beforehand, so a normal slide runs from 0 to
        // 1000 over its whole duration.
        animator = ValueAnimator.ofInt(bar.progress, MAX_PROGRESS).apply {
            duration = durations.getOrElse(index) { DEFAULT_DURATION }
            interpolator = LinearInterpolator()
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                // This fires only when the animation runs out, because every cancel path removes
                // this listener first.
                override fun onAnimationEnd(animation: Animator) = finish(index)
            })
            start()
        }
    }

    private fun finish(index: Int) {
        // This matters when the call comes from skip: the running bar stops without its end
        // callback calling finish a second time.
        animator?.removeAllListeners()
        animator?.cancel()
        bars[index].progress = MAX_PROGRESS
        // After the last bar, current goes back to -1, so skip and reverse stay inert until
        // startStories is called again.
        if (index == bars.size - 1) {
            current = -1
            listener?.onComplete()
        } else {
            // onNext is reported before the next bar starts animating.
            listener?.onNext()
            play(index + 1)
        }
    }

    companion object {
        private const val MAX_PROGRESS = 1000
        private const val DEFAULT_DURATION = 5000L
    }
}
