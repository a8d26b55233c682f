package unnamed

/** The bytes a web socket message carries, as CallbackListener and BufferedSink name okio's ByteString. */
typealias Color2 = okio.ByteString
