package unnamed

/** A source of values of type V (ValueSource fixes V). */
interface BaseValueSource<V : Any?>
