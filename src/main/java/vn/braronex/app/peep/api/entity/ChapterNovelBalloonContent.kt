/*
 * Holds the text or image content of a novel balloon and carries it through a Parcel in one fixed
 * field order. It includes the speaker name, color, effect names, orientation, optional thumbnail
 * and size, and the enter and exit effects.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

data class ChapterNovelBalloonContent(
    @JvmField val text: String,
    @JvmField val name: String,
    @JvmField val color: String,
    @JvmField val effects: List<String>,
    @JvmField val imageUrl: String,
    @JvmField val orientation: String,
    @JvmField val thumbnail: ChapterNovelBalloonContentThumbnail?,
    @JvmField val size: Size?,
    @JvmField val appearanceEffect: String,
    @JvmField val exitEffect: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(name)
        dest.writeString(color)
        // The effect names go out as a string list and come back through createStringArrayList;
        // the !! on read means a missing list throws rather than yielding null.
        dest.writeStringList(effects)
        dest.writeString(imageUrl)
        dest.writeString(orientation)
        // thumbnail and size are nullable, so each is preceded by a 0 or 1 presence int that the
        // reader checks before calling the nested CREATOR.
        if (thumbnail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thumbnail.writeToParcel(dest, flags)
        }
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            size.writeToParcel(dest, flags)
        }
        // The two effect strings are written last and read last, each with !!.
        dest.writeString(appearanceEffect)
        dest.writeString(exitEffect)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterNovelBalloonContent> = object : Parcelable.Creator<ChapterNovelBalloonContent> {
            override fun createFromParcel(parcel: Parcel): ChapterNovelBalloonContent {
                return ChapterNovelBalloonContent(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ChapterNovelBalloonContentThumbnail.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChapterNovelBalloonContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
