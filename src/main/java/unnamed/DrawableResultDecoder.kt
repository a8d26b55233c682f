package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

internal class DrawableResultDecoder(private val drawableDecoder: DrawableDecoder) :
    Decoder<Drawable> {

    override suspend fun decode(pool: BitmapPool, source: Drawable, size: ParcelableModel, options: Options): NonInstantiable {
        // Drawables that need conversion are drawn into a bitmap; the flag is reported with the result
        val converted = coil.util.e.k(source)
        // converted also goes into the result, so callers know whether a new bitmap was drawn.
        val drawable = if (converted) {
            val bitmap = drawableDecoder.convert(source, options.d(), size, options.j(), options.a())
            BitmapDrawable(options.e().resources, bitmap)
        } else {
            source
        }
        // The source is always reported as MEMORY, because the input is already an in-memory
        // drawable.
        return NonInstantiable(drawable, converted, DataSource2.MEMORY)
    }

    override fun getKey(data: Drawable): String? = null
}
