/*
 * Base for ViewPager adapters whose pages are plain Views. Subclasses must return the page View
 * itself from instantiateItem, because isViewFromObject compares by equality and destroyItem casts
 * the object to View.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayList

abstract class BasePagerAdapter<T> : PagerAdapter() {
    protected var items: List<T> = ArrayList()
        private set

    /**
     * Keeps the given list by reference and does not call notifyDataSetChanged.
     */
    fun setImages(images: List<T>) {
        items = images
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        view.setOnClickListener(null)
        container.removeView(view)
    }

    interface ItemListener {
        fun onItemSelected(position: Int)
        fun onDismissed()
    }
}
