/*
 * Records one saved branch of a choice story and carries it through a Parcel, with the two strings
 * followed by the update time.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * One saved branch of a choice story: its uuid, the memo the user gave it and when it was updated.
 */
data class BranchHistory(
    @JvmField val id: String,
    @JvmField val memo: String,
    @JvmField val date: Date
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(memo)
        // Parcel has no dedicated method for Date, so it goes through Java serialization;
        // createFromParcel casts the result back to Date, restoring the same instant.
        dest.writeSerializable(date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BranchHistory> = object : Parcelable.Creator<BranchHistory> {
            override fun createFromParcel(parcel: Parcel): BranchHistory {
                return BranchHistory(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<BranchHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
