/*
 * Contract for checking whether a source and package are allowed, and for sending with decode
 * options to a callback.
 */
package unnamed

interface MessageSender {

    fun isAllowed(source: ImageSource, pkg: String): Boolean

    fun sendMessage(options: BitmapPool, source: ImageSource,
                                    pkg: ParcelableModel, cookie: LoadOptions,
                                    callback: Connector<in DecodeResult>): Any?

}
