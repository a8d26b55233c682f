/*
 * Open holder pairing an influence id with its OneSignal channel.
 */
package unnamed

import com.onesignal.influence.domain.OSInfluenceChannel

open class Influence(open val influenceId: String,
                     open val channel: OSInfluenceChannel
)
