/*
 * Reports whether the device is online: true only when the connectivity service exists and its
 * active network is connected, while null at either step gives false.
 */
package ru.fenroria.news.lib.core.entity

import android.content.Context
import android.net.ConnectivityManager
import unnamed.NetworkManager

/** Reads the connectivity service's active network. */
class NetworkManagerImpl(private val context: Context) : NetworkManager {

    @Suppress("DEPRECATION")
    override fun isOnline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
