/*
 * Adapts TLS and cleartext decisions to Android devices running SDK 29 or newer. The socket
 * adapter list is built once for each instance. configureTls and selectProtocol both hand the
 * socket to the first adapter in that list that matches it. Cert chain inspection uses the
 * platform inspector when one can be built and otherwise falls back to the base class. Cleartext
 * permission comes from the system network security policy for each host.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

class AndroidPlatform : Platform() {

    /**
     * List order is priority, because both socket lookups take the first adapter that matches.
     * Adapters whose isSupported is false are filtered out here, so they are never consulted.
     */
    private val socketAdapters = CollectionUtils.listOfNotNull(
        arrayOf(
            PlatformSocketAdapter.createIfSupported(),
            LazySocketAdapter(SystemSocketAdapter.factory()),
            LazySocketAdapter(ProviderSocketAdapter.factory()),
            LazySocketAdapter(ExtraProviderSocketAdapter.factory()),
        )
    ).filter(SocketAdapter::isSupported)

    override fun buildCertChainInspector(trustManager: X509TrustManager): CertChainInspector {
        return PlatformCertChainInspector.buildIfSupported(trustManager) ?: super.buildCertChainInspector(trustManager)
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Only the first adapter that matches the socket is used; none matching means no TLS extensions.
        socketAdapters.find { it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    /**
     * Returns null when no adapter matches the socket, using the same lookup as configureTls.
     */
    override fun selectProtocol(sslSocket: SSLSocket): String? {
        return socketAdapters.find { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
    }

    @SuppressLint("NewApi")
    override fun isCleartextPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object Factory {
        /**
         * Evaluated once, when the companion is initialised; both conditions are required.
         */
        private val supported = Platform.isAndroid() && Build.VERSION.SDK_INT >= 29

        fun createIfSupported(): Platform? {
            return if (isAvailable) AndroidPlatform() else null
        }

        val isAvailable: Boolean get() = supported
    }
}
