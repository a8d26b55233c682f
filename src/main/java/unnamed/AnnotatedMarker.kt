/*
 * Marker interface that adds no members to AppComponent.
 */
package unnamed

interface AnnotatedMarker : AppComponent
