/*
 * Adapts Conscrypt-backed `SSLSocket`s. Every socket call first checks `isSupported`, so sockets
 * that Conscrypt doesn't own are left untouched and get null back. For a Conscrypt socket,
 * `configureTls` turns on session tickets and sets the application protocol list, and
 * `getSelectedProtocol` later reads back the negotiated protocol.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class ConscryptPlatform : SocketAdapter {
    override val isAvailable: Boolean
        get() = ConscryptProvider.Companion.isSupported()

    override fun isSupported(sslSocket: SSLSocket): Boolean =
        org.conscrypt.Conscrypt.isConscrypt(sslSocket)

    /**
     * The result is null for non-Conscrypt sockets, and can also be null when Conscrypt reports no
     * negotiated protocol.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (isSupported(sslSocket)) org.conscrypt.Conscrypt.getApplicationProtocol(
            sslSocket
        ) else null
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {

        if (isSupported(sslSocket)) {
            org.conscrypt.Conscrypt.setUseSessionTickets(sslSocket, true)
            // The protocol names are passed to Conscrypt as an array in the order `protocolNames`
            // gives them.
            val names = TlsPlatform.Companion.protocolNames(protocols)
            org.conscrypt.Conscrypt.setApplicationProtocols(sslSocket, names.toTypedArray())
        }
    }

    companion object {
        /**
         * A socket matches only when the Conscrypt provider is supported and the socket is a
         * Conscrypt socket. `create` ignores its argument and returns a new adapter.
         */
        val factory: SocketAdapterSelector.Factory = object : SocketAdapterSelector.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return ConscryptProvider.Companion.isSupported() && org.conscrypt.Conscrypt.isConscrypt(sslSocket)
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptPlatform()
            }
        }
    }

}
