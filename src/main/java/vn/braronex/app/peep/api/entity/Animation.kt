/*
 * Parcels a balloon's character animation, writing the optional character after a presence flag.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Character animation played with a balloon: the side it enters from and the character.
 */
data class Animation(
    @JvmField val align: String,
    @JvmField val character: StoryCharacter?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(align)
        // Flag 0 means no character, and 1 means a StoryCharacter follows, written by its own
        // writeToParcel.
        if (character == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            character.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Animation> = object : Parcelable.Creator<Animation> {
            override fun createFromParcel(parcel: Parcel): Animation {
                // Reads align, then the flag. On 1, StoryCharacter.CREATOR must read exactly what
                // StoryCharacter.writeToParcel wrote, or whatever the parcel holds next is
                // misread.
                return Animation(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else StoryCharacter.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Animation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
