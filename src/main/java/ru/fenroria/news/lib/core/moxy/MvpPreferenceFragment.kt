/*
 * Connects a preference fragment's lifecycle to a Moxy MvpDelegate, which is created lazily on
 * first access through mvpDelegate. The delegate is attached in onStart and onResume, and detached
 * in onStop, onDestroyView and after state is saved. The stateSaved flag is set in
 * onSaveInstanceState and cleared in onStart and onResume. In onDestroy it tells a destroy that
 * follows a state save from a real removal. The delegate is destroyed only when the activity is
 * finishing, or when this fragment or any ancestor fragment is being removed.
 */
package ru.fenroria.news.lib.core.moxy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceFragmentCompat
import moxy.MvpDelegate

abstract class MvpPreferenceFragment : PreferenceFragmentCompat() {
    private var delegate: MvpDelegate<out MvpPreferenceFragment>? = null
    private var stateSaved: Boolean = false

    val mvpDelegate: MvpDelegate<MvpPreferenceFragment>
        get() {
            if (this.delegate == null) {
                this.delegate = MvpDelegate(this)
            }

            // The cast is unchecked, but the stored delegate was built with this fragment, so its
            // type argument matches.
            return this.delegate!! as MvpDelegate<MvpPreferenceFragment>
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (this.requireActivity().isFinishing) {
            this.mvpDelegate.onDestroy()
            return
        }

        // A destroy after onSaveInstanceState with no later start or resume keeps the delegate
        // alive. The flag is reset so the next destroy is judged afresh.
        if (this.stateSaved) {
            this.stateSaved = false
            return
        }

        // Walks up the parent chain until a removing ancestor is found, because removing any
        // ancestor also removes this fragment.
        var anyParentIsRemoving = false
        var parent: Fragment? = this.parentFragment
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving
            parent = parent.parentFragment
        }

        if (isRemoving || anyParentIsRemoving) {
            this.mvpDelegate.onDestroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.mvpDelegate.onDetach()
        this.mvpDelegate.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        this.stateSaved = false
        this.mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            super.onSaveInstanceState(outState)

            this.stateSaved = true
            this.mvpDelegate.onSaveInstanceState(outState)
            this.mvpDelegate.onDetach()
        } catch (e: Exception) {
        }

    }

    override fun onStart() {
        super.onStart()
        this.stateSaved = false
        this.mvpDelegate.onAttach()
    }

    override fun onStop() {
        super.onStop()
        this.mvpDelegate.onDetach()
    }
}
