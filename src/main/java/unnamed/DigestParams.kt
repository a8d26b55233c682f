package unnamed

/**
 * Which digest to load: the device layout it is for, the rubric (empty for the main digest),
 * whether to reload it even when cached (mock) and from where (mockType). label, forceRefresh and
 * options are the digest presenter's names for the last three.
 */
class DigestParams(
    val digestType: DeviceType2,
    val rubricName: String = "",
    val mock: Boolean = false,
    val mockType: MockType = MockType.LIVE
) {
    val label: String get() = rubricName
    val forceRefresh: Boolean get() = mock
    val options: MockType get() = mockType
}
