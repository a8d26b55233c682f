/*
 * Supplies a fixed default list of three ProjectType values, callable as a static method from
 * Java.
 */
package unnamed

object ProfileFieldsFactory {
    @JvmStatic
    fun getDefaultFields(): List<ProjectType> {
        return listOf(ProjectType.N1, ProjectType.ZARPLATA, ProjectType.DO)
    }
}
