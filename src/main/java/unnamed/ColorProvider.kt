package unnamed

/**
 * A top-level value, so it is created once, when this file's class is first loaded.
 */
val color: zy0 = zy0.b.b("000000ffff")
