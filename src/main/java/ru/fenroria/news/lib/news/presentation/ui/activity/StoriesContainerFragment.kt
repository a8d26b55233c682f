/*
 * Hosts a ViewPager2 of story pages and relays between the pager and a Moxy presenter. The
 * presenter pushes the story list, the start position, the button text and scroll requests in
 * through the view methods. Each selected page goes back out through onPositionSelected. Page
 * fragments ask to close through SlideCommand.closeStories, which goes to the presenter rather
 * than closing the screen directly.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.news.presentation.presenter.StoriesContainerFragmentPresenter
import ru.fenroria.news.lib.news.presentation.ui.adapter.StoriesPagerAdapter
import ru.fenroria.news.lib.news.presentation.ui.fragment.SlideCommand
import ru.fenroria.news.lib.news.presentation.view.StoriesContainerFragmentView
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.StoriesInteractor
import unnamed.StoryItem
import unnamed.getCoreComponent

/**
 * Pages through the stories the digest saved, starting at the one tapped; each page is a
 * StoriesFragment. Closing a page closes the pager.
 */
class StoriesContainerFragment : BaseViewFragment(), StoriesContainerFragmentView, SlideCommand {

    @Inject
    lateinit var storiesInteractor: StoriesInteractor

    @InjectPresenter
    lateinit var presenter: StoriesContainerFragmentPresenter

    override val layoutRes: Int = LayoutIds.fragment_stories_container

    private var pager: ViewPager2? = null
    private var readMoreButton: Button? = null
    private var pagerAdapter: StoriesPagerAdapter? = null

    @ProvidePresenter
    fun createPresenter() = StoriesContainerFragmentPresenter(storiesInteractor)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because createPresenter reads
        // storiesInteractor, and reading a lateinit before it is set throws.
        activity?.getCoreComponent()?.injectStoriesContainer(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pager = view.findViewById(IdRes2.viewPager)
        readMoreButton = view.findViewById(IdRes2.buttonReadMore)
        pagerAdapter = StoriesPagerAdapter(this)
        pager?.adapter = pagerAdapter
        // ViewPager2 reports position changes from both swipes and setCurrentItem, so positions
        // set by showStories and scrollToStory reach the presenter too.
        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.onPositionSelected(position)
            }
        })
        // This subscribes only after the adapter is attached, so stories the presenter pushes have
        // a pager to show them in.
        presenter.subscribeToStoryClicks()
    }

    override fun onDestroyView() {
        // The fragment can outlive its view. Dropping the adapter here keeps it from outliving the
        // pager, and onViewCreated makes a new one.
        pager?.adapter = null
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun showStories(stories: List<StoryItem>, position: Int) {
        pagerAdapter?.setStories(stories)
        // The jump is not animated, so opening at the tapped story doesn't scroll through the
        // stories before it.
        pager?.setCurrentItem(position, false)
    }

    override fun showButton(text: String) {
        readMoreButton?.text = text
    }

    override fun scrollToStory(position: Int) {
        // Unlike showStories, this assignment animates the scroll.
        pager?.currentItem = position
    }

    override fun close() {
        // Closing goes through the activity's back handling, so the container leaves the way a
        // back press would remove it.
        activity?.onBackPressed()
    }

    override fun closeStories() {
        presenter.closeView()
    }
}
