/*
 * Parcels a novel character as id, name, color and icon URL, and CREATOR reads them back in the
 * same order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

data class StoryNovelCharacter(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val color: String,
    @JvmField val iconUrl: String
) : Parcelable {
    /**
     * Zero, because the character holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(color)
        dest.writeString(iconUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryNovelCharacter> = object : Parcelable.Creator<StoryNovelCharacter> {
            // All four fields are non-null, so each string read is asserted with !!. A parcel with
            // a missing string throws here rather than building a character that holds null.
            override fun createFromParcel(parcel: Parcel): StoryNovelCharacter {
                return StoryNovelCharacter(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<StoryNovelCharacter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
