/*
 * Navigator for the widget configuration activities that sets a fade transition on each fragment
 * transaction it prepares. An exception thrown while setting the transition is caught and ignored,
 * and the transaction goes ahead without it.
 */
package ru.fenroria.news.lib.weather.presentation.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import unnamed.AppNavigator
import unnamed.FragmentProvider

internal class FragmentNavigator(
    activity: ConfigureActivity,
    containerId: Int,
    supportFragmentManager: FragmentManager
) : AppNavigator(activity, containerId, supportFragmentManager) {

    override fun setupFragmentTransaction(
        screen: FragmentProvider,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        try {
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        } catch (e: Exception) {
        }
    }

}
