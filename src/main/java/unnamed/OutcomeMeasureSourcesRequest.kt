package unnamed

import com.onesignal.s2
import com.onesignal.u2
import org.json.JSONObject

internal class OutcomeMeasureSourcesRequest(client: s2) : OutcomeRequestBase(client) {
    /**
     * Every outcome event from this request goes to outcomes/measure_sources.
     */
    override fun sendOutcomeEvent(jsonObject: JSONObject, responseHandler: u2) {
        client.a("outcomes/measure_sources", jsonObject, responseHandler)
    }
}
