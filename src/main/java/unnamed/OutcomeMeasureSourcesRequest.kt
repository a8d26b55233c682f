/*
 * Sends an outcome event by posting the JSON body to the outcomes/measure_sources path through the
 * inherited client, and the given handler receives the response.
 */
package unnamed

import com.onesignal.OneSignalAPIClient
import com.onesignal.OneSignalApiResponseHandler
import org.json.JSONObject

internal class OutcomeMeasureSourcesRequest(client: OneSignalAPIClient) : ClientHolder(client) {
    override fun sendOutcomeEvent(jsonObject: JSONObject, responseHandler: OneSignalApiResponseHandler) {
        client.post("outcomes/measure_sources", jsonObject, responseHandler)
    }
}
