package unnamed

/** A marker of typed values (TypedMarker adds the type); it declares nothing. */
interface TypeMarker
