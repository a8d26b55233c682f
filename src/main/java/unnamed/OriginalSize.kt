/*
 * Parcelable singleton size marker. writeToParcel writes one int, and the creator reads that int
 * back so the parcel position stays aligned, then returns the same OriginalSize object.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

object OriginalSize : ParcelableModel() {

    @JvmField
    val CREATOR: Parcelable.Creator<OriginalSize> = OriginalSizeCreator()

    private class OriginalSizeCreator : Parcelable.Creator<OriginalSize> {
        override fun createFromParcel(parcel: Parcel): OriginalSize {
            parcel.readInt()
            return OriginalSize
        }

        override fun newArray(size: Int): Array<OriginalSize?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "coil.size.OriginalSize"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
