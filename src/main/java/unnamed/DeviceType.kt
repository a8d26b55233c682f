/*
 * An enum of the two device kinds, Phone and Pad.
 */
package unnamed

enum class DeviceType {
    Phone,
    Pad
}
