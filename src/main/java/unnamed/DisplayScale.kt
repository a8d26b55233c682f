/*
 * Provides an integer scale() through a companion, Default, that forwards each call to an instance
 * it fetches once, when the companion initializes.
 */
package unnamed

import java.io.Serializable

abstract class DisplayScale {

    abstract fun scale(): Int

    companion object Default : DisplayScale(), Serializable {
        private val instance: DisplayScale = zp0.a.b()

        override fun scale(): Int = instance.scale()
    }
}
