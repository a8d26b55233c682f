/*
 * A sealed base for Parcelable models, so its set of subclasses is closed.
 */
package unnamed

import android.os.Parcelable

sealed class ParcelableModel : Parcelable
