/*
 * Holds the text of one badge and carries it through a Parcel; Badge writes and reads its four
 * items one after another through these methods.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Text of one story badge; empty when the story has no such badge.
 */
data class BadgeItem(
    @JvmField val text: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeItem> = object : Parcelable.Creator<BadgeItem> {
            override fun createFromParcel(parcel: Parcel): BadgeItem {
                // A null string in the parcel makes !! throw, so a read badge always has text,
                // possibly empty.
                return BadgeItem(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BadgeItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
