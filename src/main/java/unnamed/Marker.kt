/*
 * Extends AppComponent6 and adds no members of its own.
 */
package unnamed

interface Marker : AppComponent6
