package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Number of free chapters of a story: count for everyone, readCount once the user has read or bought it.
 */
data class FreeChaptersInfo(
    @JvmField val count: Int,
    @JvmField val readCount: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeInt(readCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeChaptersInfo> = object : Parcelable.Creator<FreeChaptersInfo> {
            override fun createFromParcel(parcel: Parcel): FreeChaptersInfo {
                return FreeChaptersInfo(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<FreeChaptersInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
