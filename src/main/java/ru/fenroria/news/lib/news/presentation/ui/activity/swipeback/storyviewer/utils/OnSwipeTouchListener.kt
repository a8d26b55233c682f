/*
 * Splits each touch into what a subclass reacts to. onTouch records the touched view, gives
 * onTouchView the first look, then feeds the event to a GestureDetector. The detector's callbacks
 * turn taps, long presses and vertical flings into onClick, onLongClick, onSwipeTop and
 * onSwipeBottom. The view is recorded on every event, so one listener can serve several views.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch handling of a story's tap areas: taps (onClick with the view touched), long presses, and
 * vertical swipes. onTouchView sees every event first; returning true consumes it.
 */
abstract class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private var touchedView: View? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down lets the detector go on to recognise taps, long presses and
        // flings in the same gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            touchedView?.let { onClick(it) }
            return true
        }

        override fun onLongPress(e: MotionEvent) = onLongClick()

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dy = e2.y - start.y
            // A swipe must travel more than 100 px vertically, more vertically than horizontally,
            // and faster than 100 px/s. For example, dy −150, dx 40 and vy −800 gives onSwipeTop,
            // since screen y grows downward.
            if (abs(dy) > SWIPE_DISTANCE && abs(dy) > abs(e2.x - start.x) && abs(velocityY) > SWIPE_VELOCITY) {
                if (dy < 0) onSwipeTop() else onSwipeBottom()
                return true
            }
            return false
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        touchedView = view
        val consumed = onTouchView(view, event)
        detector.onTouchEvent(event)
        // Down is always claimed, even when onTouchView declines it, so the view keeps receiving
        // the rest of the gesture. Later events count as consumed only when onTouchView says so,
        // though the detector sees them either way.
        return consumed || event.action == MotionEvent.ACTION_DOWN
    }

    open fun onTouchView(view: View, event: MotionEvent): Boolean = false

    open fun onClick(view: View) {}

    open fun onLongClick() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    companion object {
        private const val SWIPE_DISTANCE = 100
        private const val SWIPE_VELOCITY = 100
    }
}
