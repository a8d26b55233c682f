/*
 * Builds view animations that run on a hardware layer, or an empty animation resource when nothing
 * should play. createAnimation decides whether to animate at all; createLayerAnimation loads the
 * resource, switches the view to a hardware layer and sets the layer back to none once the
 * animation ends.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.R

object AnimationHelper {

    fun createAnimation(animationId: Int, context: Context?, view: View?): Animation {
        // The non-null assertion throws when context is null; an application that is not a CoreApp
        // is treated like a first run and gets the real animation.
        val ctx = context!!.applicationContext as? CoreApp
        return if (ctx == null || ctx.isFirstRun()) {
            createLayerAnimation(animationId, context, view)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.none)
        }
    }

    fun createLayerAnimation(animationId: Int, context: Context?, view: View?): Animation {
        // An id of 0 means no resource, so the empty R.anim.none animation is loaded instead.
        val animation = if (animationId != 0) {
            AnimationUtils.loadAnimation(context, animationId)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.none)
        }
        view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation) {
                // The layer reset is posted to the main looper, so it runs after the end callback
                // returns.
                Handler(Looper.getMainLooper()).post { clearLayerType(view) }
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            private fun clearLayerType(view: View?) {
                view?.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
        return animation
    }
}
