/*
 * Describes one way to reach a server by address, proxy and socket address, compared and hashed on
 * all three.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Address

class Route(val address: Address, val proxy: Proxy, val socketAddress: InetSocketAddress) {
    /** Returns true if this route tunnels HTTPS through an HTTP proxy. */
    fun isTunneled(): Boolean {
        // A non-null sslSocketFactory means HTTPS, so through an HTTP proxy the route counts as
        // tunneled.
        return address.sslSocketFactory != null && proxy.type() === Proxy.Type.HTTP
    }

    override fun equals(other: Any?): Boolean {
        return other is Route
                && other.address == address
                && other.proxy == proxy
                && other.socketAddress == socketAddress
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    /**
     * Prints only the socket address, not the address or proxy.
     */
    override fun toString() = "Route{$socketAddress}"
}
