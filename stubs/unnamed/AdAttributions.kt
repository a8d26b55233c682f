// Stand-in for the ad attribution service the app starts with its ads (NuevoApp: AdAttributions.init),
// written because it cannot be had here: ad services are not rebuilt. A plain stand-in: init
// accepts the context and nothing is attributed or sent.
package unnamed

import android.content.Context

object AdAttributions {
    fun init(context: Context) {
    }
}
