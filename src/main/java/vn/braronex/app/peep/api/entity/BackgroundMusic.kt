/*
 * Pairs a background sound's numeric id with its url and carries both through a Parcel; path hands
 * back the same url.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

data class BackgroundMusic(
    @JvmField val id: Int,
    @JvmField val url: String
) : Parcelable {
    /** Where the sound is downloaded from; the sound cache keeps it under the same file name. */
    val path: String
        get() = url

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id goes first and url second; createFromParcel reads an int and then a string in that
        // order, and reversing either side would misread the parcel.
        dest.writeInt(id)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundMusic> = object : Parcelable.Creator<BackgroundMusic> {
            override fun createFromParcel(parcel: Parcel): BackgroundMusic {
                return BackgroundMusic(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BackgroundMusic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
