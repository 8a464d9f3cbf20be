/*
 * Sends a collectable bonus through a Parcel: writeToParcel writes its ten fields in declaration
 * order, and CREATOR reads them back in the same order with the matching read for each type.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A bonus the user can collect (daily bonus, video reward ...). remainingTime is the time in milliseconds until
 * it can be collected again.
 */
data class GetBonus(
    @JvmField val amount: Int,
    @JvmField val type: String,
    @JvmField val remainingCount: Int,
    @JvmField val enable: Boolean,
    @JvmField val remainingTime: Long,
    @JvmField val tabImageUrl: String,
    @JvmField val mainImageUrl: String,
    @JvmField val recoveryFrequencyText: String,
    @JvmField val descriptionText: String,
    @JvmField val buttonText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeString(type)
        dest.writeInt(remainingCount)
        // enable goes out as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (enable) 1 else 0)
        // remainingTime is a Long, so it is written with writeLong; reading it with readInt
        // instead would take only part of it and misplace every later field.
        dest.writeLong(remainingTime)
        dest.writeString(tabImageUrl)
        dest.writeString(mainImageUrl)
        dest.writeString(recoveryFrequencyText)
        dest.writeString(descriptionText)
        dest.writeString(buttonText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetBonus> = object : Parcelable.Creator<GetBonus> {
            override fun createFromParcel(parcel: Parcel): GetBonus {
                // The reads follow the write order exactly: int, string, int, flag, long, and then
                // five strings, where any null string makes !! throw.
                return GetBonus(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GetBonus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
