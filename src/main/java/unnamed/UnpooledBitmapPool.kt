/*
 * A bitmap pool that pools nothing: bitmaps given back are recycled, and every request allocates a
 * new software bitmap.
 */
package unnamed

import android.graphics.Bitmap
import coil.util.isHardware

class UnpooledBitmapPool : BitmapPool {

	private fun requireSoftwareConfig(config: Bitmap.Config) {
		require(!config.isHardware) { "Cannot create a mutable hardware bitmap." }
	}

	override fun put(bitmap: Bitmap) {
		// The bitmap must not be used after it is put here.
		bitmap.recycle()
	}

	override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
		// A freshly created bitmap is already blank, so clean and dirty requests share one path.
		return getDirty(width, height, config)
	}

	override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
		// Hardware configs throw IllegalArgumentException, because the result must be mutable.
		requireSoftwareConfig(config)
		return Bitmap.createBitmap(width, height, config)
	}

	// Nothing is pooled, so there is nothing to trim.
	override fun trimMemory(level: Int) {}
}
