/*
 * Base Moxy fragment that inflates the layout named by layoutRes in onCreateView without attaching
 * it to the container. It also offers helpers that queue view work, immediately or after a delay
 * in milliseconds. Transition animations are delegated to AnimationHelper with the requested
 * animation resource, the context and the current view.
 */
package ru.fenroria.news.lib.core.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import moxy.MvpAppCompatFragment
import unnamed.AnimationHelper

@Suppress("LeakingThis")
/**
 * Базовый класс фрагмента для случаев с ручным созданием View
 */
abstract class BaseViewFragment : MvpAppCompatFragment() {
    abstract val layoutRes: Int

    /**
     * Bound to the main looper, so posted actions run on the UI thread whichever thread posts
     * them.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    protected fun postViewAction(action: () -> Unit) {
        handler.post {
            action()
        }
    }

    protected fun postViewAction(delay: Long, action: () -> Unit) {
        handler.postDelayed({
            action()
        }, delay)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return AnimationHelper.createAnimation(nextAnim, context, view)
    }
}
