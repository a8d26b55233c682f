package unnamed

import okio.ByteString

/**
 * A top-level value, so it is created once, when this file's class is first loaded.
 */
val color: ByteString = ByteString.b.b("000000ffff")
