/*
 * Hosts one fragment inside a drag-to-dismiss container and passes drag start, cancel and end on
 * to the listener set through DragSource. The fragment is attached in onCreate. The fader that
 * turns container drags into listener calls is also built in onCreate, but it is only added to the
 * container between onResume and onPause.
 */
package ru.fenroria.news.lib.core.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.fenroria.news.lib.core.LayoutIds
import ru.fenroria.news.lib.core.ViewIds
import ru.fenroria.news.lib.core.ui.widget.ElasticDragDismissFrameLayout
import unnamed.DragSource

abstract class AbstractDraggableFragmentActivity : AppCompatActivity(), DragSource {

    private var fragment: Fragment? = null
    private lateinit var uiFader: ElasticDragDismissFrameLayout.UiFader
    private lateinit var draggableContainer: ElasticDragDismissFrameLayout
    private var dragListener: DragSource.DragListener? = null

    @Throws(Exception::class)
    private fun attachFragment() {
        // A fragment the manager already holds in the container, as after recreation, is reused,
        // so createFragment runs only when none is found.
        fragment = supportFragmentManager.findFragmentById(ViewIds.fragment_container)
        if (fragment == null) {
            fragment = createFragment()
            supportFragmentManager.beginTransaction().add(ViewIds.fragment_container, fragment!!).commit()
        }

        supportFragmentManager.beginTransaction().attach(fragment!!).commit()
    }

    /**
     * Subclasses supply the hosted fragment here; it is called at most once per onCreate.
     */
    abstract fun createFragment(): Fragment

    private fun finishWithTransition() {
        finishAfterTransition()
    }

    fun getListener(): DragSource.DragListener? {
        return dragListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_draggable_container)
        try {
            attachFragment()
        } catch (e: Exception) {
        }

        draggableContainer = findViewById(ViewIds.draggableContainer)
        uiFader = object : ElasticDragDismissFrameLayout.UiFader(this) {
            // Records whether onDragStart has been sent, so a gesture sends one start until
            // progress returns to 0.
            private var dragging = false

            override fun onDrag(progress: Float, elasticOffset: Float, elasticOffsetPixels: Float, rawOffset: Float) {
                super.onDrag(progress, elasticOffset, elasticOffsetPixels, rawOffset)
                if (!dragging) {
                    dragging = true
                    this@AbstractDraggableFragmentActivity.getListener()?.onDragStart()
                }
                // Example: progress 0.4 sends onDragStart; a later call at 0 sends onDragCancel
                // and clears the flag, so the next nonzero drag starts again. A first call already
                // at 0 sends both.
                if (dragging && progress == 0f) {
                    dragging = false
                    this@AbstractDraggableFragmentActivity.getListener()?.onDragCancel()
                }
            }

            // The listener gets onDragEnd after finishAfterTransition has been requested.
            override fun onDragDismissed() {
                finishWithTransition()
                this@AbstractDraggableFragmentActivity.getListener()?.onDragEnd()
            }
        }
    }

    override fun onPause() {
        // The fader is on the container only while the activity is resumed.
        draggableContainer.removeListener(uiFader)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        draggableContainer.addListener(uiFader)
    }

    /**
     * Replaces any earlier listener; only the latest one gets callbacks.
     */
    override fun setDragListener(listener: DragSource.DragListener) {
        this.dragListener = listener
    }

}
