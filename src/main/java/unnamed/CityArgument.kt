/*
 * An Event holding a city name in a private field.
 */
package unnamed

class CityArgument(private val city: String) : Event
