/*
 * Supplies the current thread's ThreadLocalRandom, fetched again on every read of the property.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomIntSource() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
