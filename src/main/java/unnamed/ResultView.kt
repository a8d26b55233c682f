/*
 * Declares the callbacks a poll result screen implements for status codes, payloads, image
 * opening, results, authorization and answer selection.
 */
package unnamed

import android.view.View

interface ResultView: FrameListener {
    fun onStatusCode(statusCode: Int)
    fun onPayload(status: Long, detail: String?)
    fun openImage(pollId: Long, url: String, view: View)
    fun showResults(answerId: Int)
    fun openAuthorization()
    fun selectAnswer(answerId: Long, actionText: String)
}
