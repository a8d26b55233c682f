package unnamed

import com.onesignal.s2
import com.onesignal.u2
import org.json.JSONObject

class OutcomeMeasureSender(client: s2) : ClientHolder(client){
    /**
     * Hands the JSON to client under the "outcomes/measure" path, with responseHandler passed
     * through.
     */
    override fun sendMeasure(jsonObject: JSONObject, responseHandler: u2) {
        client.a("outcomes/measure", jsonObject, responseHandler)
    }
}
