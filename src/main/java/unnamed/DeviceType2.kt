/*
 * Four device kinds: phone, tablet in either orientation, or unknown.
 */
package unnamed

enum class DeviceType2 {
	PHONE, TABLET_PORT, TABLET_LAND, UNKNOWN
}
