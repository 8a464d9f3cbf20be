/*
 * Sends an image's id, url and size through a Parcel, written and read by CREATOR in the same
 * order; DetailedChapter reads lists of these through Image.CREATOR.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

data class Image(
    @JvmField val id: Int,
    @JvmField val url: String,
    @JvmField val height: Int,
    @JvmField val width: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * height is written before width, so a reader has to take the first int after url as the
     * height.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(url)
        dest.writeInt(height)
        dest.writeInt(width)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                // readString()!! throws if a null url was written.
                return Image(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }
}
