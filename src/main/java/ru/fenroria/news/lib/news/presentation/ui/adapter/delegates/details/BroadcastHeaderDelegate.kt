/*
 * Draws the header of a broadcast in the details list: a status label that is shown for sticky
 * headers, plus a two-button toggle. The first tab selected comes from the header's dismissed
 * flag, the right tab when it is true and the left one otherwise. Each select method styles the
 * chosen button as active and removes its click listener, so tapping it again does nothing. It
 * gives the other button a listener that notifies the FrameListener and then selects that side.
 * The switch lives only in the holder's views and the BroadcastHeader item is left unchanged, so a
 * rebind restores the tab from dismissed.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.BroadcastHeader
import unnamed.ColorResources
import unnamed.DrawableResources
import unnamed.FrameListener
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.inflate
import unnamed.setVisible

internal class BroadcastHeaderDelegate(private val listener: FrameListener) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is BroadcastHeader


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            BroadcastHeaderViewHolder(parent.inflate(LayoutIds.details_broadcast_header))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as BroadcastHeaderViewHolder)
                .bindHeader(items[position] as BroadcastHeader)
    }

    private inner class BroadcastHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val statusView = itemView.findViewById<TextView>(IdRes.status)
        private val leftButton = itemView.findViewById<Button>(IdRes.toggleLeft)
        private val rightButton = itemView.findViewById<Button>(IdRes.toggleRight)

        /**
         * Makes the right button active with the right-side background and white text. The left
         * button turns transparent with the normal text color and becomes the only clickable side.
         */
        fun selectRightTab() {
            rightButton.background = ContextCompat.getDrawable(itemView.context, DrawableResources.bg_toggle_active_right)
            rightButton.setOnClickListener(null)
            rightButton.setTextColor(ContextCompat.getColor(itemView.context, ColorResources.white))
            leftButton.background = ContextCompat.getDrawable(itemView.context, android.R.color.transparent)
            leftButton.setTextColor(ContextCompat.getColor(itemView.context, ColorResources.text_color))
            leftButton.setOnClickListener { onLeftTabClick(this@BroadcastHeaderDelegate, this, it) }
        }

        fun selectLeftTab() {
            leftButton.background = ContextCompat.getDrawable(itemView.context, DrawableResources.bg_toggle_active_left)
            leftButton.setOnClickListener(null)
            leftButton.setTextColor(ContextCompat.getColor(itemView.context, ColorResources.white))
            rightButton.background = ContextCompat.getDrawable(itemView.context, android.R.color.transparent)
            rightButton.setTextColor(ContextCompat.getColor(itemView.context, ColorResources.text_color))
            rightButton.setOnClickListener { onRightTabClick(this@BroadcastHeaderDelegate, this, it) }
        }

        /**
         * onTabSwitched is called before the buttons are restyled, and it receives no information
         * about which side was chosen.
         */
        private fun onRightTabClick(delegate: BroadcastHeaderDelegate, holder: BroadcastHeaderViewHolder, view: View) {
            delegate.listener.onTabSwitched()
            holder.selectRightTab()
        }

        private fun onLeftTabClick(delegate: BroadcastHeaderDelegate, holder: BroadcastHeaderViewHolder, view: View) {
            delegate.listener.onTabSwitched()
            holder.selectLeftTab()
        }

        fun bindHeader(broadcastHeader: BroadcastHeader) {
            // The status label is visible only for sticky headers.
            statusView.setVisible(broadcastHeader.sticky)
            if (broadcastHeader.dismissed) {
                selectRightTab()
            } else {
                selectLeftTab()
            }
        }
    }
}
