/*
 * Sends a chapter price through a Parcel: writeToParcel writes amount as an int and then three
 * strings, and CREATOR reads them back in the same order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Price of a chapter: amount in unit (for example stars).
 */
data class Cost(
    @JvmField val amount: Int,
    @JvmField val unit: String,
    @JvmField val startAt: String,
    @JvmField val endAt: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the byte layout; DetailedChapter writes a Cost inline through
     * this method and reads it with Cost.CREATOR, so changing the order here breaks that file as
     * well.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeString(unit)
        dest.writeString(startAt)
        dest.writeString(endAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cost> = object : Parcelable.Creator<Cost> {
            override fun createFromParcel(parcel: Parcel): Cost {
                // readString()!! throws if a null string was written.
                return Cost(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Cost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
