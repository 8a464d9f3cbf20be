/*
 * Sends a titled story list through an Android Parcel: writeToParcel writes title, key and the
 * stories in a fixed order, and CREATOR rebuilds the object by reading the same values in the same
 * order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A titled list of stories on a cover page; key says which list it is.
 */
data class Component(
    @JvmField val title: String,
    @JvmField val key: String,
    @JvmField val stories: MutableList<Story>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(key)
        // writeTypedList stores the count and then each Story through its own writeToParcel, and
        // createTypedArrayList(Story.CREATOR) below reads that back as an ArrayList, so the
        // stories stay mutable after a round trip.
        dest.writeTypedList(stories)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Component> = object : Parcelable.Creator<Component> {
            override fun createFromParcel(parcel: Parcel): Component {
                // readString()!! throws if a null title or key had been written.
                return Component(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createTypedArrayList(Story.CREATOR)!!
                )
            }

            override fun newArray(size: Int): Array<Component?> {
                return arrayOfNulls(size)
            }
        }
    }
}
