/*
 * Carries a feedback message with its contact details, attachment list and session value.
 */
package unnamed

class FeedbackPayload(
        val content: String,
        val phone: String,
        val email: String,
        val attaches: List<String>,
        val xAppSession: String
)
