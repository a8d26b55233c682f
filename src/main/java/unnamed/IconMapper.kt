package unnamed

/** The weather icons of the colour set, as the weather screens name the mapper. */
typealias IconMapper = WeatherIconMapper
