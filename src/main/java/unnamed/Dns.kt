package unnamed

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Domain name service to lookup IP addresses for host names.
 *
 * Most applications will use [Dns.SYSTEM], which uses [InetAddress.getAllByName] to look up
 * addresses of both IPv6 and IPv4 hosts.
 */
interface Dns {
	/**
	 * Returns the IP addresses of `hostname`.
	 */
	fun lookup(hostname: String): List<InetAddress>

	companion object {
		/**
		 * A DNS that uses [InetAddress.getAllByName] to ask the underlying operating system to look up
		 * IP addresses.
		 */
		@JvmField
		val SYSTEM: Dns = JsDns()

		private class JsDns : Dns {
			override fun lookup(hostname: String): List<InetAddress> {
				try {
					// Returns every address found, both IPv4 and IPv6.
					return InetAddress.getAllByName(hostname).toList()
				} catch (e: NullPointerException) {
					val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
					unknownHostException.initCause(e)
					throw unknownHostException
				}
			}
		}
	}
}
