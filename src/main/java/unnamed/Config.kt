package unnamed

import okhttp3.OkHttpClient

/** The HTTP client, under the name the DI modules give it. */
typealias Config = OkHttpClient
