package unnamed

import com.onesignal.OneSignalAPIClient
import com.onesignal.outcomes.data.OutcomeEventsService

/**
 * Base for ClientProvider implementations holding a fixed OneSignalAPIClient client.
 */
abstract class ClientHolder(val client: OneSignalAPIClient): OutcomeEventsService
