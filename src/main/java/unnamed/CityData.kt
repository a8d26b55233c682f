/*
 * Immutable value pairing a city name with a code and a default flag.
 */
package unnamed

data class CityData(val city: String, val code: String, val isDefault: Boolean)
