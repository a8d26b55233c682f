package unnamed

import android.view.View
import android.view.ViewGroup

/** ViewUtils' visibility and inflation helpers in the plain-call form most callers use. */
fun show(view: View) = ViewUtils.show(view)

fun hide(view: View) = ViewUtils.hide(view)

fun inflate(parent: ViewGroup, layoutId: Int): View = ViewUtils.inflate(parent, layoutId)
