package unnamed

import com.onesignal.s2

/**
 * Base for ClientProvider implementations holding a fixed s2 client.
 */
abstract class ClientHolder(val client: s2): ClientProvider
