package unnamed

/** A view holder that frees what it holds (images, ads) when its adapter recycles it. */
interface Recyclable {
    fun recycle()
}
