/*
 * Holds a rubric's name, its title text and whether it is expanded.
 */
package unnamed

class RubricTitle(
    val rubricName : String,
    val title: String,
    val isExpanded: Boolean
)
