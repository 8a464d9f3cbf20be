/*
 * Sends a collectable image through a Parcel as three strings and a collected flag, written and
 * read by CREATOR in that order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Collectable image of a story.
 */
data class ImageBonus(
    @JvmField val imageUrl: String,
    @JvmField val thumbnailUrl: String,
    @JvmField val text: String,
    @JvmField val isCollected: Boolean
) : Parcelable {
    /**
     * Images not collected yet are shown darkened.
     */
    val isDark: Boolean
        get() = !isCollected

    override fun describeContents(): Int {
        return 0
    }

    /**
     * isDark is not written, because it is computed from isCollected after reading; an image
     * written with isCollected true therefore reads back with isDark false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(thumbnailUrl)
        dest.writeString(text)
        // isCollected goes out as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isCollected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageBonus> = object : Parcelable.Creator<ImageBonus> {
            override fun createFromParcel(parcel: Parcel): ImageBonus {
                // A null string in any of the first three fields makes readString()!! throw.
                return ImageBonus(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ImageBonus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
