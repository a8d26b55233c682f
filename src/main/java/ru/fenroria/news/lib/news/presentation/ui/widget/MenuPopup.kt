/*
 * Shows the menu content in a focusable popup window placed below an anchor view. The content is
 * inflated and built first, then wrapped by the popup window. Dismissing the popup scrolls the
 * content back to the top. The nested factory picks the column layout from boolean resources and
 * sizes the window from the display before it constructs the popup.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity

import unnamed.BoolResources
import unnamed.DimenResources
import unnamed.GridColumns
import unnamed.LayoutIds
import unnamed.MenuContainer
import unnamed.StyleResources

class MenuPopup(
    private val context: Context,
    private val parentView: View,
    private val listener: MenuListener?,
    private val width: Int,
    private val height: Int,
    private val menuType: GridColumns
) {
    /**
     * Must stay declared before popupWindow, since createPopupWindow reads content while the
     * object initializes.
     */
    private val content = createContent()
    private val popupWindow = createPopupWindow()

    private fun createPopupWindow(): PopupWindow {
        val popupWindow = PopupWindow(content.getItemView(), width, height).apply {
            // Outside touches together with a set background let a tap outside the window dismiss
            // it.
            isOutsideTouchable = true
            isFocusable = true
            animationStyle = StyleResources.MenuAnimation
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnDismissListener(::onPopupDismissed)
        }

        return popupWindow
    }

    /**
     * Runs on every dismissal, so the next time the menu opens it starts at the top.
     */
    private fun onPopupDismissed() {
        content.resetScroll()
    }

    @SuppressLint("InflateParams")
    private fun createContent() =
        MenuContent(
            itemView = LayoutInflater.from(context).inflate(LayoutIds.view_popup_menu, null),
            menuType = menuType,
            listener = listener
        )

    fun updateMenu(menuModel: MenuContainer) {
        content.bind(menuModel)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * For an anchor whose top sits at screen y 100 and which is 56 px tall, y is 156. Gravity TOP
     * or END pins the window to the right edge with no horizontal offset.
     */
    fun showAtAnchor() {
        val location = IntArray(2)
        parentView.getLocationOnScreen(location)
        // Show right below the anchor view
        val y = location[1] + parentView.height
        popupWindow.showAtLocation(parentView, Gravity.TOP or Gravity.END, 0, y)
    }

    companion object {
        @JvmField
        val factory = MenuPopupFactory()
    }

    class MenuPopupFactory {
        /**
         * A non-tablet device gives two columns in either orientation; a tablet gives four columns
         * in landscape and three otherwise.
         */
        private fun resolveMenuType(context: Context): GridColumns {
            val isPortrait = !context.resources.getBoolean(BoolResources.is_tablet)
            val isLandscape = context.resources.getBoolean(BoolResources.is_landscape)
            return if (isPortrait) {
                GridColumns.TWO_COLUMN
            } else if (!isPortrait && isLandscape) {
                GridColumns.FOUR_COLUMN
            } else {
                GridColumns.TREE_COLUMN
            }
        }

        fun create(context: Context, parentView: View, listener: MenuListener?): MenuPopup {
            val size = Point()
            // The context must be an AppCompatActivity, or this cast throws a ClassCastException.
            val activity = context as AppCompatActivity
            activity.windowManager.defaultDisplay.getSize(size)
            val menuType = resolveMenuType(context)
            // On a 1080 by 1920 phone the two column menu is 1080 by 1344 px. On a 1920 by 1200
            // landscape tablet the four column menu is 1632 by 840 px. The three column menu takes
            // the width less one standard margin and wraps its height.
            val (width, height) = when (menuType) {
                GridColumns.TWO_COLUMN -> size.x to (0.7 * size.y).toInt()
                GridColumns.TREE_COLUMN -> size.x - activity.resources.getDimensionPixelSize(DimenResources.standard_margin) to ViewGroup.LayoutParams.WRAP_CONTENT
                GridColumns.FOUR_COLUMN -> (0.85 * size.x).toInt() to (0.7 * size.y).toInt()
            }

            return MenuPopup(context, parentView, listener, width, height, menuType)
        }
    }
}
