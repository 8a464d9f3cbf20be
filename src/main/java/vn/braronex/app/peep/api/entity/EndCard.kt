package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Card shown at the end of a branch: nextChapterId is the choice chapter balloon group that follows, ending the
 * ending reached ("true" once the premium story of the ending can be read), message its text.
 */
data class EndCard(
    @JvmField val id: Int,
    @JvmField val nextChapterId: String,
    @JvmField val ending: String,
    @JvmField val imageUrl: String,
    @JvmField val message: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(nextChapterId)
        dest.writeString(ending)
        dest.writeString(imageUrl)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EndCard> = object : Parcelable.Creator<EndCard> {
            override fun createFromParcel(parcel: Parcel): EndCard {
                return EndCard(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EndCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
