/*
 * Empty marker interface that adds a type parameter T to TypeMarker.
 */
package unnamed

interface TypedMarker<T> : TypeMarker {

}
