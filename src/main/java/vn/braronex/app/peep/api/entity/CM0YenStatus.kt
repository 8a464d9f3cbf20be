/*
 * Holds the free-with-commercial reading quota: how many reads remain, whether the feature is on
 * and when it resets. It carries these values through a Parcel. Every field has a default, so an
 * empty CM0YenStatus() means disabled with nothing left.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Free reading with a commercial ("CM 0 yen"): how many such reads are left and when they reset.
 */
data class CM0YenStatus(
    @JvmField val size: Int = 0,
    @JvmField val remainingCount: Int = 0,
    @JvmField val enable: Boolean = false,
    @JvmField val resetsAt: String = "",
    @JvmField val recoveryTimeString: String = "",
    @JvmField val isUnlimited: Boolean = false
) : Parcelable {
    /**
     * Method form of the remainingCount field, returning it unchanged.
     */
    fun remainingCount(): Int {
        return remainingCount
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size)
        dest.writeInt(remainingCount)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero int
        // as true.
        dest.writeInt(if (enable) 1 else 0)
        dest.writeString(resetsAt)
        dest.writeString(recoveryTimeString)
        dest.writeInt(if (isUnlimited) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CM0YenStatus> = object : Parcelable.Creator<CM0YenStatus> {
            override fun createFromParcel(parcel: Parcel): CM0YenStatus {
                // The constructor defaults play no part here, because all six values are read back
                // explicitly in write order.
                return CM0YenStatus(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CM0YenStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
