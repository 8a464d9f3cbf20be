/*
 * Sends one notification through a Parcel as an int id and four strings, written and read by
 * CREATOR in the same order; GroupNotification writes and reads lists of these one item at a time.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Notification shown on the home carousel and the story cover.
 */
data class Notification(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val linkUrl: String,
    @JvmField val imageUrl: String,
    @JvmField val type: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * GroupNotification calls this directly after writing a list size, so a change to these fields
     * changes the layout of every GroupNotification Parcel as well.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(linkUrl)
        dest.writeString(imageUrl)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel): Notification {
                // Each readString()!! throws if a null string had been written, so all four
                // strings must be set before the notification is written.
                return Notification(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
