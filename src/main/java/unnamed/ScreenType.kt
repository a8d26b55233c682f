package unnamed

/** The device kind reported by the digest analytics (Phone or Pad). */
typealias ScreenType = DeviceType
