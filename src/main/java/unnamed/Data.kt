package unnamed

import retrofit2.converter.gson.GsonConverterFactory

/** The Gson converter factory of the Retrofit services, under the name the components give it. */
typealias Data = GsonConverterFactory
