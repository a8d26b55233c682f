package unnamed

import okhttp3.OkHttpClient

/** The OkHttp client of the image loaders (Glide's URL loader and Coil's ImageLoader). */
object OkHttpConfigs {
    private val client by lazy { OkHttpClient.Builder().build() }

    fun httpClient(): OkHttpClient = client
}
