/*
 * Holds one vote's id and value together with the auth, session and device-id values; the vote
 * text is optional.
 */
package unnamed

class VoteRequest(val id : Long,
                            val value : Int,
                            val xAppAuth: String,
                            val xAppSession : String,
                            val xAppDeviceId : String,
                            val vote : String = ""
)
