/*
 * A marker interface that adds nothing beyond AppComponent9.
 */
package unnamed

interface ReadableSource : AppComponent9
