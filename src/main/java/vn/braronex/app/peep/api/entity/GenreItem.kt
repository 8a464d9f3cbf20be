/*
 * Sends a genre entry through a Parcel: the id as an int, then title and color as strings, which
 * CREATOR reads back in the same order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

data class GenreItem(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val color: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenreItem> = object : Parcelable.Creator<GenreItem> {
            // A null title or color written here would make readString()!! throw, so both must be
            // set before the entry is written.
            override fun createFromParcel(parcel: Parcel): GenreItem {
                return GenreItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GenreItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
