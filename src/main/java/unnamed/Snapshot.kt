/*
 * Holds a result with title, threshold, optional image and mutable result text; toString prints it
 * under the TestResult name.
 */
package unnamed

data class Snapshot(val title: String = "",
                    val maxThreshold: Int = 0,
                    val resultImage: DetailsPhotoItem?,
                    var result: String = "") {

    override fun toString(): String =
            "TestResult(title=$title, maxThreshold=$maxThreshold, resultImage=$resultImage, result=$result)"
}
