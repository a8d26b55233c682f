package unnamed

/** The weather of one city (city, current weather, forecast days), as the repository calls it. */
typealias WeatherInfo = WeatherItemData

/** One day part of a forecast day. */
typealias HourForecast = WeatherData2

/** The Retrofit service of the weather server. */
typealias WeatherApiService = WeatherApi

/** The weather a widget shows (WeatherInfo2 or one of its subclasses). */
typealias WidgetWeatherData = WeatherInfo2

/** The app's weather icons (the regular style), as the views name their key mapper. */
typealias IconMapper = WeatherIconMapper
