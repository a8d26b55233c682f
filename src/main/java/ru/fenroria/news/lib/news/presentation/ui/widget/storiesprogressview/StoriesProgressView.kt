package ru.fenroria.news.lib.news.presentation.ui.widget.storiesprogressview

import android.content.Context
import android.util.AttributeSet
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.customview.StoriesProgressView as ProgressRow

/** The progress row of the stories screen, with the calls that screen makes. */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressRow(context, attrs) {

    /** A page that only needs the row to run; it may hear the slide changes. */
    interface Listener : StoriesListener {
        override fun onNext() {}
        override fun onPrev() {}
        override fun onComplete() {}
    }

    fun setStoriesCount(count: Int) = setStoriesCountDebug(count, -1)

    fun setStoryDuration(duration: Long) = setAllStoryDuration(duration)

    fun destroy() = abandon()
}
