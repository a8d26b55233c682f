package ru.fenroria.news.lib.profile.presentation.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.profile.presentation.presenter.ProfileInfoViewPresenter
import ru.fenroria.news.lib.profile.presentation.view.ProfileInfoWidgetView
import unnamed.AuthRepository2
import unnamed.CommentsRepository4
import unnamed.DrawableIds
import unnamed.avatarRes
import unnamed.setConfirmedIcon
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.Router
import unnamed.StringResources
import unnamed.Profile
import unnamed.setVisible
import com.bumptech.glide.request.RequestOptions

class ProfileInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Preference(context, attrs, defStyle), ProfileInfoWidgetView {

    @InjectPresenter
    lateinit var presenter: ProfileInfoViewPresenter

    private var parentDelegate: MvpDelegate<*>? = null
    private var delegate: MvpDelegate<ProfileInfoView>? = null
    private lateinit var router: Router
    private lateinit var profileFacade: AuthRepository2
    private lateinit var commentsFacade: CommentsRepository4

    private var avatarView: ImageView? = null
    private var nameView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var chevronView: TextView? = null

    init {
        this.layoutResource = LayoutResources.view_profile_info
    }

    /**
     * presenter is injected in attachDelegates, so binding before that throws
     * UninitializedPropertyAccessException.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        avatarView = holder.findViewById(IdResources.avatar) as ImageView
        chevronView = holder.findViewById(IdResources.chevron) as TextView
        nameView = holder.findViewById(IdResources.name) as TextView
        progressBar = holder.findViewById(IdResources.progressBar) as ProgressBar
        // The views stay null until this bind, and show* calls made before it change nothing.
        presenter.refresh()
        setOnPreferenceClickListener {
            return@setOnPreferenceClickListener presenter.requestProfileIfIdle()
        }
    }

    /**
     * Zero shows the plain chevron icon with no text; any other count shows that number on a
     * circle, e.g. 3 shows "3".
     */
    override fun showAnswerComments(count: Int) {
        chevronView?.apply {
            if (count == 0) {
                text = ""
                setBackgroundResource(DrawableIds.ic_chevron_profile)
            } else {
                text = count.toString()
                setBackgroundResource(DrawableIds.circle_background_nav_bar)
            }
        }
    }

    override fun showGuest() {
        setAvatarResource(DrawableIds.avatar_unknown)
        nameView?.text = context.resources.getString(StringResources.guest_title)
    }

    /**
     * The progress bar and the content views are always toggled in opposite directions.
     */
    override fun showLoading(show: Boolean) {
        progressBar?.setVisible(show)
        avatarView?.setVisible(!show)
        chevronView?.setVisible(!show)
        nameView?.setVisible(!show)
    }

    override fun showUserProfile(userProfile: Profile) {
        // An empty URL falls back to a placeholder chosen by gender instead of loading through
        // Glide.
        if (userProfile.avatar.isEmpty()) {
            setAvatarResource(avatarRes(userProfile.gender))
        } else {
            setAvatarUrl(userProfile.avatar)
        }
        nameView?.text = userProfile.name
        nameView?.let {
            setConfirmedIcon(userProfile.highlighted, it)
        }

    }

    fun attachDelegates(
        parentDelegate: MvpDelegate<*>,
        router: Router,
        profileFacade: AuthRepository2,
        commentsFacade: CommentsRepository4
    ) {
        this.parentDelegate = parentDelegate
        this.router = router
        this.profileFacade = profileFacade
        this.commentsFacade = commentsFacade
        // onCreate creates the presenter through createPresenter, which reads router and the
        // facades, so these must be assigned first.
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    @ProvidePresenter
    fun createPresenter(): ProfileInfoViewPresenter {
        return ProfileInfoViewPresenter(router, profileFacade, commentsFacade)
    }

    /**
     * Delegate state is saved before the view detaches; attachDelegates runs onCreate and onAttach
     * again on the same delegate.
     */
    override fun onDetached() {
        super.onDetached()
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    // Created on first use and bound to the parent delegate.
    private val mvpDelegate: MvpDelegate<ProfileInfoView>
        get() {
            this.delegate?.let {
                return it
            } ?: run {
                delegate = MvpDelegate(this)
                // parentDelegate is read only here, at first access, so it must be set before
                // mvpDelegate is touched. The fixed tag keys this delegate under the parent.
                delegate?.setParentDelegate(parentDelegate, "profileInfoViewId")
                return delegate!!
            }
        }

    private fun createAvatarOptions(): RequestOptions {
        return RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop()
    }

    private fun setAvatarResource(@DrawableRes id: Int) {
        // Skipped when no holder has been bound yet.
        val view = avatarView ?: return
        com.bumptech.glide.Glide
            .with(view)
            .load(id)
            .apply(createAvatarOptions())
            .into(view)
    }

    private fun setAvatarUrl(url: String) {
        val view = avatarView ?: return
        com.bumptech.glide.Glide
            .with(view)
            .load(Uri.parse(url))
            .apply(createAvatarOptions())
            .into(view)
    }

    companion object
}
