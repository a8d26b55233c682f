package unnamed

import com.onesignal.OneSignalAPIClient

/**
 * Base for ClientProvider implementations holding a fixed OneSignalAPIClient client.
 */
abstract class ClientHolder(val client: OneSignalAPIClient): ClientProvider
