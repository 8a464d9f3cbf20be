package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A genre the user marked as favourite; values are copied from the API as they come (the genre
 * and its text are always there).
 */
data class GenreFavourite(
    @JvmField val genreId: String,
    @JvmField val title: String,
    @JvmField val imageURL: String?
) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(genreId)
        dest.writeString(title)
        dest.writeString(imageURL)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenreFavourite> = object : Parcelable.Creator<GenreFavourite> {
            override fun createFromParcel(parcel: Parcel): GenreFavourite {
                return GenreFavourite(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GenreFavourite?> {
                return arrayOfNulls(size)
            }
        }
    }
}
