/*
 * Shows a profile's comments as a paged list inside a parent fragment. onCreate injects
 * dependencies and reads the profile id, createPresenter builds the Moxy presenter from them, and
 * onViewCreated binds the layout, attaches the list adapter and asks the presenter to load. The
 * presenter sends results back through replaceComments and addCommentsToBottom. Item clicks go up
 * to the parent through ProfileItemListener, and page-end events go to presenter.retry. The view
 * binding lives only between onViewCreated and onDestroyView, while the adapter outlives it.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.comments.domain.entity.UserCommentsController
import ru.fenroria.news.lib.comments.domain.entity.UserCommentsLoader
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.profile.presentation.presenter.UserCommentsFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.UserCommentsFragmentView
import unnamed.commentsRepository
import unnamed.AppComponent10
import unnamed.AuthFacade
import unnamed.AuthRepository2
import unnamed.FragmentMvpTabCommentProfileBinding
import unnamed.HasSubscription
import unnamed.LayoutResources
import unnamed.ListAdapterWithPaging
import unnamed.PreferencesFacade
import unnamed.getComponent

class UserCommentsFragment : BaseViewFragment(), HasSubscription, UserCommentsFragmentView {

    companion object

    @Inject
    lateinit var profileFacade: AuthRepository2

    @Inject
    lateinit var userCommentsLoader: UserCommentsLoader

    @Inject
    lateinit var authFacade: AuthFacade

    @Inject
    lateinit var preferencesFacade: PreferencesFacade

    @Inject
    lateinit var userComments: UserCommentsController

    @InjectPresenter
    lateinit var presenter: UserCommentsFragmentPresenter

    private lateinit var userCommentsAdapter: ListAdapterWithPaging

    private var binding: FragmentMvpTabCommentProfileBinding? = null

    private var profileId: Long = 0

    private var parentCallbacks: ProfileItemListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the parent does not implement ProfileItemListener, and item clicks are then
        // dropped.
        parentCallbacks = parentFragment as? ProfileItemListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and profileId come before super.onCreate because createPresenter reads both,
        // and the presenter may be created during that call.
        activity?.getComponent()?.injectUserComments(this)
        // The key matches the one written by UserDetailsParentFragment.newInstance. A missing
        // argument gives 0.
        // As a profile's tab it has no arguments of its own: the profile's (its parent's) are read.
        profileId = (arguments ?: parentFragment?.arguments)?.getLong("extra profile_id") ?: 0L
        super.onCreate(savedInstanceState)
    }

    override val layoutRes: Int get() {
        return LayoutResources.fragment_tab_comment_profile
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding together with the view, so setupRecyclerView's binding!! holds only
        // when it is called after onViewCreated sets the binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMvpTabCommentProfileBinding.bind(view)
        setupRecyclerView()
        presenter.loadComments()
    }

    private fun setupRecyclerView() {
        // The adapter is built once and kept when the view is recreated, so the new RecyclerView
        // gets the same adapter instance.
        if (!::userCommentsAdapter.isInitialized) {
            userCommentsAdapter = ListAdapterWithPaging(
                onListItemClickListener = { newsId, commentsId, newsUrl ->
                    val parentCallbacks = this.parentCallbacks
                    parentCallbacks?.onItemClick(newsId, commentsId, newsUrl, preferencesFacade.getUserId())
                },
                nextPageListener = {
                    postViewAction { presenter.retry() }
                },
            )
        }
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // With no item animator, appended or replaced pages are not animated.
            itemAnimator = null
            adapter = userCommentsAdapter
        }
    }

    override fun showBottomLoading(isVisibility: Boolean) {
    }

    override fun addCommentsToBottom(comments: List<Any>) {
        // Adds a next page after the existing items, whereas replaceComments below swaps the whole
        // list for a first load or a reload.
        userCommentsAdapter.appendItems(comments)
    }

    override fun replaceComments(userComments: List<Any>) {
        userCommentsAdapter.setItems(userComments)
    }

    /**
     * Called by the presenter binder's providePresenter. profileId must already have been read in
     * onCreate, or the presenter gets 0.
     */
    @ProvidePresenter
    fun createPresenter(): UserCommentsFragmentPresenter {
        // Assumes the application is a CoreApp whose coreComponent is the comments component.
        // Anything else throws ClassCastException.
        val commentsRepository = requireContext().applicationContext.let { (it as CoreApp).coreComponent.commentsRepository }
        return UserCommentsFragmentPresenter(profileFacade, userCommentsLoader, commentsRepository, profileId)
    }

    /**
     * Returns true unconditionally, unlike the parent fragment, which asks its presenter.
     */
    override fun isSubscribed(): Boolean {
        return true
    }

    /**
     * Lets outside code, such as the parent, reload the list through the presenter.
     */
    fun reloadComments() {
        presenter.reloadComments()
    }
}
