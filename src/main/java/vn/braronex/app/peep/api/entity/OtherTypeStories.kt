/*
 * Holds one alternative-form entry of a story and lets it travel between Android components as a
 * Parcelable. writeToParcel puts the six fields into the parcel in declaration order, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The same story in another form (comic, novel ...).
 */
data class OtherTypeStories(
    @JvmField val id: Int,
    @JvmField val uuid: String,
    @JvmField val viewType: String,
    @JvmField val isChoice: Boolean,
    @JvmField val coverUrl: String,
    @JvmField val category: String
) : Parcelable {
    /**
     * Choice stories are opened by uuid, the others by id.
     */
    val usesUuid: Boolean
        get() = isChoice

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(uuid)
        dest.writeString(viewType)
        // The flag is stored as an int, 1 or 0, and createFromParcel turns any nonzero int back
        // into true.
        dest.writeInt(if (isChoice) 1 else 0)
        dest.writeString(coverUrl)
        dest.writeString(category)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherTypeStories> = object : Parcelable.Creator<OtherTypeStories> {
            override fun createFromParcel(parcel: Parcel): OtherTypeStories {
                return OtherTypeStories(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OtherTypeStories?> {
                return arrayOfNulls(size)
            }
        }
    }
}
