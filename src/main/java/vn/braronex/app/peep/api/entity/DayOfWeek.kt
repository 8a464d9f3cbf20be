/*
 * Sends one schedule tab through a Parcel as three strings, key, title and status, written and
 * read by CREATOR in that order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One tab of the weekly schedule.
 */
data class DayOfWeek(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val status: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayOfWeek> = object : Parcelable.Creator<DayOfWeek> {
            // Every read uses !!, so a tab written with a null string makes this throw instead of
            // returning a DayOfWeek with a null field.
            override fun createFromParcel(parcel: Parcel): DayOfWeek {
                return DayOfWeek(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DayOfWeek?> {
                return arrayOfNulls(size)
            }
        }
    }
}
