/*
 * Sends a story's gacha state through a Parcel as two ints, an enabled flag and a ticket count,
 * read back by CREATOR in the same order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Story gacha of a story: whether it is present and the number of tickets the user holds.
 */
data class GachaStoryInfo(
    @JvmField val isEnabled: Boolean,
    @JvmField val ticketCount: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // isEnabled is stored as 1 or 0 because it is written with writeInt rather than as a
        // boolean.
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(ticketCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GachaStoryInfo> = object : Parcelable.Creator<GachaStoryInfo> {
            override fun createFromParcel(parcel: Parcel): GachaStoryInfo {
                return GachaStoryInfo(
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GachaStoryInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
