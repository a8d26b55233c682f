package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view of fragment_tab_comment_profile: the list of a profile's comments or answers tab.
 */
class FragmentMvpTabCommentProfileBinding private constructor(
    val root: View,
    val recyclerView: RecyclerView
) {
    companion object {
        fun bind(view: View) = FragmentMvpTabCommentProfileBinding(view, view.findViewById(R.id.recyclerView))
    }
}

typealias CommentProfileBinding = FragmentMvpTabCommentProfileBinding
