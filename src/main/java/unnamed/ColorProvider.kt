/*
 * Exposes one top-level ByteString, decoded by okio from a fixed hex literal.
 */
package unnamed

import okio.ByteString
import okio.ByteString.Companion.decodeHex

val color: ByteString = "000000ffff".decodeHex()
