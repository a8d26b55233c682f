package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bank office that trades currency: its bank, address, hours, place and phones.
 */
@Parcelize
data class BankOffice(
    val bankName: String,
    val street: String,
    val house: String,
    val workingHours: String,
    val coordinates: Coordinates,
    val services: List<String>
) : Parcelable {
    val name: String get() = bankName
    val location: Coordinates get() = coordinates
    val phones: List<String> get() = services

    /** The exchange server sends no metro stations for an office. */
    val metroStations: List<String> get() = emptyList()
}
