package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a bank office is on the map, with the span of its map view.
 */
@Parcelize
data class Coordinates(val latitude: Double, val longitude: Double, val altitude: Double, val accuracy: Double) : Parcelable {
    /** Offices with no position have 0, 0. */
    val isEmpty: Boolean
        get() = latitude == 0.0 && longitude == 0.0
}
