/*
 * Posts an outcome event's JSON to the "outcomes/measure" endpoint through the inherited client,
 * passing along the response handler.
 */
package unnamed

import com.onesignal.OneSignalAPIClient
import com.onesignal.OneSignalApiResponseHandler
import org.json.JSONObject

class OutcomeMeasureSender(client: OneSignalAPIClient) : ClientHolder(client){
    override fun sendOutcomeEvent(jsonObject: JSONObject, responseHandler: OneSignalApiResponseHandler) {
        client.post("outcomes/measure", jsonObject, responseHandler)
    }
}
