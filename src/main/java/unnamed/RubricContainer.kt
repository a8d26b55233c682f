package unnamed

/**
 * The photos of the day handed from the digest to the photo screen: the photos, the one tapped,
 * and the thumbnail it was opened from.
 */
class RubricContainer(
    val sections: List<ArticleSection>?,
    val position: Int,
    val currentNewsItemId: String = ""
) {
    val items: List<ArticleSection>? get() = sections
}
