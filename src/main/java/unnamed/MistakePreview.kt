package unnamed

/** A typo report as the form shows it (text, comment, type), under the names its callers use. */
typealias MistakePreview = MistakeReport
typealias MistakeData = MistakeReport
