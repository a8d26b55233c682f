/*
 * The two shape choices: rectangle or circle.
 */
package unnamed

enum class ShapeType {
    RECTANGLE, CIRCLE
}
