package unnamed

import android.graphics.Bitmap

/**
 * An reusable object pool of [Bitmap] instances.
 */
public interface BitmapPool {

    /**
     * Add [bitmap] to the pool.
     */
    public fun put(bitmap: Bitmap)

    /**
     * Get a clean [Bitmap] from the pool that has the same width, height and config
     * as the passed in variables [width], [height] and [config].
     */
    public fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap

    /**
     * Get a dirty [Bitmap] from the pool that has the same width, height and config
     * as the passed in variables [width], [height] and [config].
     */
    public fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap

    /** Trims cached memory according to [level]. */
    public fun trimMemory(level: Int)

    /**
     * Empty companion object exists so factory functions can be attached as extensions without
     * changing this interface.
     */
    public companion object
}
