package unnamed

/**
 * defaultValue is a non-null String, so every parameter carries one.
 */
class RequestParam(val name: String, val isRequired: Boolean, val position: ParamLocation, val defaultValue: String)
