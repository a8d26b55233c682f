/*
 * Lets Glide fetch GlideUrl models as InputStreams over an OkHttp Call.Factory. The factory holds
 * the client and passes that same client to each loader it builds, and each load pairs the URL
 * with an OkHttpStreamFetcher that uses the client.
 */
package unnamed

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import okhttp3.Call

/**
 * Model loader that opens input streams through [OkHttpStreamFetcher].
 */
class OkHttpUrlLoader : ModelLoader<GlideUrl, InputStream> {
    private val client: Call.Factory

    /**
     * Factory creating [OkHttpUrlLoader]s with its client.
     */
    class OkHttpUrlLoaderFactory(private val client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * multiFactory is ignored; each call returns a new loader sharing the factory's client.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            return OkHttpUrlLoader(client)
        }

        /**
         * Nothing is released here; the client stays open after teardown.
         */
        override fun teardown() {
        }

        companion object
    }

    constructor(
        client: Call.Factory
    ) {
        this.client = client
    }

    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The URL is both Glide's cache key and the address fetched; width, height and options do
        // not affect the request.
        return ModelLoader.LoadData(model, OkHttpStreamFetcher(client, model))
    }

    /**
     * Accepts every GlideUrl model, so this loader never declines one.
     */
    override fun handles(url: GlideUrl): Boolean {
        return true
    }
}
