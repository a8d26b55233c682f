/*
 * Copies a collection's elements into an array, using the reported size only as a first guess and
 * trusting the iterator for the real count. As a result, a collection that grows or shrinks while
 * being copied still yields exactly the elements seen. toArray returns a new array or a shared
 * empty one. toArrayTyped reuses the caller's array when it is large enough and marks the end with
 * a null.
 */
package unnamed

private val EMPTY: Array<Any?> = arrayOf()

fun toArray(collection: Collection<*>): Array<Any?> {
	val size: Int = collection.size
	if (size == 0)
		// The shared EMPTY instance is returned, so callers get the same array for every empty
		// input.
		return EMPTY
	var iterator: Iterator<*> = collection.iterator()
	if (!iterator.hasNext())
		return EMPTY
	var res: Array<Any?> = arrayOfNulls(size)
	var i: Int = 0
	while (true) {
		res[i++] = iterator.next()
		if (i >= res.size) {
			if (!iterator.hasNext())
				return res
			// The collection yielded more elements than its size reported: grow by about half
			var newCapacity: Int = ((i * 3 + 1) ushr 1)
			// Growth overflowed Int (for example, i=10 grows to 15 normally), so cap at
			// Int.MAX_VALUE - 2, or fail if already there.
			if (newCapacity <= i) {
				if (i < (Int.MAX_VALUE - 2))
					newCapacity = Int.MAX_VALUE - 2
				else
					throw OutOfMemoryError()
			}
			res = res.copyOf(newCapacity)
		} else if (!iterator.hasNext()) {
			return res.copyOf(i)
		}
	}
}

fun toArrayTyped(collection: Collection<*>, res: Array<Any?>?): Array<Any?> {
	if (res == null)
		throw NullPointerException()
	val size: Int = collection.size
	var i: Int = 0
	if (size == 0) {
		if (res.size > 0)
			res[0] = null
		return res
	}
	var iterator: Iterator<*> = collection.iterator()
	if (!iterator.hasNext()) {
		if (res.size > 0)
			res[0] = null
		return res
	}

	// Allocates with res's runtime component type, so the result has the same array class as the
	// argument.
	var r: Array<Any?> = if (res.size >= size) res
	else java.lang.reflect.Array.newInstance(res.javaClass.componentType, size) as Array<Any?>
	while (true) {
		r[i++] = iterator.next()
		if (i >= r.size) {
			if (!iterator.hasNext())
				return r
			// The collection yielded more elements than its size reported: grow by about half
			var newCapacity: Int = ((i * 3 + 1) ushr 1)
			if (newCapacity <= i) {
				if (i < (Int.MAX_VALUE - 2))
					newCapacity = Int.MAX_VALUE - 2
				else
					throw OutOfMemoryError()
			}
			r = r.copyOf(newCapacity)
		} else if (!iterator.hasNext()) {
			// The caller's array gets a null after the last element to mark the end; an array
			// allocated here is trimmed to length i instead.
			if (r === res) {
				res[i] = null
				return res
			} else
				return r.copyOf(i)
		}
	}
}
