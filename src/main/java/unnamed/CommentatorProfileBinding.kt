/*
 * Looks up the commentator profile's views once from an inflated root and holds them as plain
 * properties, so the fragment and ProfileBinder read them without repeated lookups. The private
 * constructor leaves bind() as the only way to build one.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView

/**
 * The views of fragment_commentator_profile (a commentator's profile: its header, the comments and
 * answers tabs), bound once from the inflated root.
 */
class CommentatorProfileBinding private constructor(
    val root: View,
    val appBar: AppBarLayout,
    val swipeRefresh: SwipeRefreshLayout,
    val pager: ViewPager,
    val tabs: TabLayout,
    val emptyStateView: EmptyStateView,
    val avatar: ImageView,
    val name: TextView,
    val nickname: TextView,
    val gender: TextView,
    val age: TextView,
    val registerDivider: View,
    val registerTitle: TextView,
    val registerText: TextView,
    val aboutTitle: TextView,
    val aboutText: TextView
) {
    companion object {
        /**
         * The view passed in must be the root of fragment_commentator_profile, or must contain its
         * views, since every lookup searches beneath it. The arguments follow the constructor's
         * order by position. The many TextViews share one type, so swapping two of these lines
         * would still compile but would wire the wrong views, for example the age text into the
         * gender slot.
         */
        fun bind(view: View) = CommentatorProfileBinding(
            view,
            view.findViewById(R.id.appBar),
            view.findViewById(R.id.swipeRefresh),
            view.findViewById(R.id.pager),
            view.findViewById(R.id.tabs),
            view.findViewById(R.id.emptyStateView),
            view.findViewById(R.id.avatar),
            view.findViewById(R.id.name),
            view.findViewById(R.id.nickname),
            view.findViewById(R.id.gender),
            view.findViewById(R.id.age),
            view.findViewById(R.id.registerDivider),
            view.findViewById(R.id.registerTitle),
            view.findViewById(R.id.registerText),
            view.findViewById(R.id.aboutTitle),
            view.findViewById(R.id.aboutText)
        )
    }
}

/** ProfileBinder fills the profile header of the same layout. */
typealias ProfileBinding = CommentatorProfileBinding
