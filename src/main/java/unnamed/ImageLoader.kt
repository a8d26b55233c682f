package unnamed

import android.content.Context
import com.bumptech.glide.Glide

/**
 * Fetches images ahead of their screen (the story slides), into Glide's cache, so that the
 * viewer shows them at once.
 */
class ImageLoader(context: Context) {

    private val context: Context = context.applicationContext

    fun load(url: String) {
        Glide.with(context).load(url).preload()
    }
}
