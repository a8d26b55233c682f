/*
 * Caches both canonical class names; each cast throws if the name is null.
 */
package unnamed

object ClassNameHolder {
    val firstClassName: String = FirstClass::class.java.getCanonicalName() as String
    val secondClassName: String = SecondClass::class.java.getCanonicalName() as String
}
