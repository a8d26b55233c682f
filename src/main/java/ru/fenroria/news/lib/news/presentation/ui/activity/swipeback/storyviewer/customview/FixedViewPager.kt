package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.customview

import android.content.Context
import android.util.AttributeSet
import ru.fenroria.news.lib.core.ui.ViewPagerFixed

/** The stories viewer's pager: a ViewPagerFixed. */
class FixedViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPagerFixed(context, attrs)
