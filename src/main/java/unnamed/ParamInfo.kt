package unnamed

/**
 * defaultValue is a non-null String, so every parameter carries one.
 */
class ParamInfo(val name: String, val isRequired: Boolean, val position: ParamLocation, val defaultValue: String) {

    val location: ParamLocation
        get() = position

    /** The config gives this parameter a default value. */
    fun isSet(): Boolean = defaultValue.isNotEmpty()
}

typealias RequestParamValue = ParamInfo
