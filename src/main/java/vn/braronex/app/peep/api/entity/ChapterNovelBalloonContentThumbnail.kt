/*
 * Holds a thumbnail's url, width and height and carries them through a Parcel, with the url first
 * and then the two ints.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

data class ChapterNovelBalloonContentThumbnail(
    @JvmField val url: String,
    @JvmField val width: Int,
    @JvmField val height: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // width precedes height here and in createFromParcel; swapping one side alone would turn a
        // 320 by 180 thumbnail into 180 by 320 when read.
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterNovelBalloonContentThumbnail> = object : Parcelable.Creator<ChapterNovelBalloonContentThumbnail> {
            override fun createFromParcel(parcel: Parcel): ChapterNovelBalloonContentThumbnail {
                return ChapterNovelBalloonContentThumbnail(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ChapterNovelBalloonContentThumbnail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
