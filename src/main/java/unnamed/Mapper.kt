/*
 * Functional interface turning a non-null input into a result that may be null.
 */
package unnamed

fun interface Mapper<in A : Any, out R : Any?> {

    fun map(input: A): R

}
