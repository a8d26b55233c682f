package unnamed

/**
 * A bank office that trades currency: its bank, address, hours, place and phones.
 */
data class BankOffice(
    val bankName: String,
    val street: String,
    val house: String,
    val workingHours: String,
    val coordinates: Coordinates,
    val services: List<String>
) {
    val name: String get() = bankName
    val location: Coordinates get() = coordinates
    val phones: List<String> get() = services
}
