/*
 * Moves a story character between components through a Parcel. writeToParcel writes the fields in
 * a fixed order and CREATOR reads them back in that same order, so any field that is added or
 * moved must change on both sides together.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A character of a story; values may be missing.
 */
data class StoryCharacter(
    @JvmField val id: Int?,
    @JvmField val name: String?,
    @JvmField val color: String?,
    @JvmField val avatar: String?,
    @JvmField val image: String?,
    @JvmField val description1: String?,
    @JvmField val description2: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel int cannot hold null, so id is sent as a presence flag followed by the value:
        // id 7 writes 1 then 7, and a null id writes only 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // writeString carries a null string through as null, so the string fields need no flag.
        dest.writeString(name)
        dest.writeString(color)
        dest.writeString(avatar)
        dest.writeString(image)
        dest.writeString(description1)
        dest.writeString(description2)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryCharacter> = object : Parcelable.Creator<StoryCharacter> {
            override fun createFromParcel(parcel: Parcel): StoryCharacter {
                return StoryCharacter(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StoryCharacter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
