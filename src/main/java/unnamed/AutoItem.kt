package unnamed

/** A car ad of the digest's auto widget: photo, make and model, mileage, price, details and its link. */
class AutoItem(
    val photoUrl: String,
    val smallPhotoUrl: String,
    val make: String,
    val mileage: Int,
    val model: String,
    val price: Int,
    val details: String,
    val url: String,
    val year: Int
) : Item
