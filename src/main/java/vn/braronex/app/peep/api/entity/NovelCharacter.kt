/*
 * Holds a character's visibility, enabled flag and the effect names used when it appears and
 * exits, and moves that state between Android components as a Parcel. writeToParcel writes the
 * five fields in a fixed order, and CREATOR reads them back in the same order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

class NovelCharacter(
    val characterId: Int,
    val isVisible: Boolean,
    val appearanceEffect: String,
    val exitEffect: String,
    val isEnabled: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order is the wire format that createFromParcel depends on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(characterId)
        // Booleans travel as 1 or 0; any non-zero value reads back as true.
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeString(appearanceEffect)
        dest.writeString(exitEffect)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NovelCharacter> = object : Parcelable.Creator<NovelCharacter> {
            override fun createFromParcel(parcel: Parcel): NovelCharacter {
                val characterId = parcel.readInt()
                val isVisible = parcel.readInt() != 0
                // !! throws if a null string sits at this position; the writer only writes
                // non-null strings here.
                val appearanceEffect = parcel.readString()!!
                val exitEffect = parcel.readString()!!
                val isEnabled = parcel.readInt() != 0
                return NovelCharacter(characterId, isVisible, appearanceEffect, exitEffect, isEnabled)
            }

            override fun newArray(size: Int): Array<NovelCharacter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
