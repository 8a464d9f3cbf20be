/*
 * Describes one entry of a series list and parcels its fields in declaration order. Story writes
 * its series as a count followed by each entry's writeToParcel and rebuilds them through this
 * CREATOR.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One story of a series.
 */
data class SeriesListItem(
    @JvmField val id: Int,
    @JvmField val uuid: String,
    @JvmField val title: String,
    @JvmField val coverUrl: String,
    @JvmField val numChapters: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(uuid)
        dest.writeString(title)
        dest.writeString(coverUrl)
        dest.writeInt(numChapters)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesListItem> = object : Parcelable.Creator<SeriesListItem> {
            override fun createFromParcel(parcel: Parcel): SeriesListItem {
                // Two ints bracket the three strings on both sides of the parcel; the uuid, title
                // and cover reads throw on null because of !!.
                return SeriesListItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SeriesListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
