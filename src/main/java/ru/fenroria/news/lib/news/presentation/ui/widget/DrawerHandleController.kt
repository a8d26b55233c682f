/*
 * Ties a handle view to one drawer of a DrawerLayout. A short tap on the handle toggles the
 * drawer. Any other touch is copied, shifted half the handle width toward the drawer's side and
 * replayed into the DrawerLayout, so the drawer can be dragged from the handle. As a
 * DrawerListener, the controller moves the handle by slide offset times drawer width so the handle
 * stays on the drawer edge, and it reports open and closed states through onDrawerChange.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import unnamed.DimenRes

/**
 * Контроллер ручки для выезжающего меню.
 * Отлавливает тажи на ручку `handle` и когда зажатие произошло по краю `drawer`,
 * перенаправляет сообщение напрямую в `drawerLayout` чтобы начать анимацию
 * открытия/закрытия.
 */
internal class DrawerHandleController(
        private val drawerLayout: DrawerLayout,
        private val drawer: View,
        private val handle: View,
        private val onDrawerChange: (isOpen: Boolean) -> Unit
) : DrawerLayout.DrawerListener {

    /**
     * Resolved once at construction, so later changes to the drawer's gravity or layout direction
     * are not seen.
     */
    private val drawerGravity: Int = resolveGravity(drawer)

    private val edgeTouchListener = object : View.OnTouchListener {
        private var downTime: Long = 0
        private val clickTimeout = 200

        // An UP that arrives less than 200 ms after its DOWN counts as a click. It runs
        // performClick and is not forwarded. Every other event, including the DOWN of a tap, is
        // forwarded, and true is always returned, so the handle keeps the whole gesture.
        @SuppressLint("RtlHardcoded")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> downTime = System.currentTimeMillis()
                MotionEvent.ACTION_UP -> {
                    val dt = System.currentTimeMillis() - downTime
                    if (dt < clickTimeout) {
                        v.performClick()
                        return true
                    }
                }
            }

            // A copy is altered so that the original event is left unchanged; all four edge flags
            // are set on the copy.
            val e = MotionEvent.obtain(event)
            e.edgeFlags = MotionEvent.EDGE_LEFT or MotionEvent.EDGE_RIGHT or MotionEvent.EDGE_TOP or MotionEvent.EDGE_BOTTOM

            // The location is replaced with screen coordinates shifted toward the drawer's side.
            // For a left drawer and a 48 px handle, a touch at rawX 100 is delivered at x 76.
            e.setLocation(event.rawX + if (drawerGravity == Gravity.LEFT || drawerGravity == Gravity.START) {
                -handle.width / 2
            } else {
                handle.width / 2
            }, event.rawY)

            // An exception from the DrawerLayout is dropped, and the copy is still recycled.
            try {
                drawerLayout.onTouchEvent(e)
            } catch (ex: Exception) {
                // ignored
            }

            // The obtained copy goes back to the MotionEvent pool and must not be used after this
            // call.
            e.recycle()
            return true
        }
    }

    init {
        // This is the listener that performClick triggers for a short tap.
        handle.setOnClickListener {
            if (drawerLayout.isDrawerOpen(drawer)) {
                drawerLayout.closeDrawer(drawer)
            } else {
                drawerLayout.openDrawer(drawer)
            }
        }
        handle.setOnTouchListener(edgeTouchListener)

        // Registering drives the handle translation and the onDrawerChange callbacks.
        drawerLayout.addDrawerListener(this)
    }

    /**
     * The unchecked cast needs drawer to already have DrawerLayout.LayoutParams; otherwise
     * construction throws. getAbsoluteGravity converts START and END into LEFT or RIGHT using the
     * layout direction.
     */
    private fun resolveGravity(view: View): Int {
        val layoutParams = view.layoutParams as DrawerLayout.LayoutParams
        return GravityCompat.getAbsoluteGravity(layoutParams.gravity,
                ViewCompat.getLayoutDirection(view))
    }

    override fun onDrawerOpened(drawerView: View) {
        onDrawerChange(true)
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    /**
     * The shift is positive for a left drawer and negative for a right one. For example, a 300 px
     * left drawer at offset 0.5 moves the handle 150 px to the right.
     */
    private fun computeTranslation(offset: Float) = offset *
            if (drawerGravity == Gravity.START || drawerGravity == Gravity.LEFT) {
                drawer.width
            } else {
                -drawer.width
            }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        val translation = computeTranslation(slideOffset)
        handle.translationX = translation
    }

    override fun onDrawerClosed(drawerView: View) {
        onDrawerChange(false)
    }

    fun close() {
        drawerLayout.closeDrawer(drawerGravity)
    }

    /**
     * With animate false, this opens the drawer without animation and sets the handle shift to the
     * drawer_width dimension rather than the drawer's measured width. With animate true it does
     * nothing.
     */
    fun resetPosition(animate: Boolean) {
        if (!animate) {
            drawerLayout.openDrawer(drawerGravity, false)
            val drawerWidth = drawerLayout.context.resources.getDimension(DimenRes.drawer_width)
            handle.translationX = if (drawerGravity == Gravity.START || drawerGravity == Gravity.LEFT) {
                drawerWidth
            } else {
                -drawerWidth
            }
        }
    }

}
