package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Content of a balloon: text or media. stoppable marks a sound that can be stopped.
 */
data class ChapterBalloonContent(
    @JvmField val body: String?,
    @JvmField val mediaContent: MediaContent?,
    @JvmField val stoppable: Boolean?,
    @JvmField val premium: Boolean = false
) : Parcelable {
    /**
     * Width to height ratio of the media, from its "WIDTHxHEIGHT" size; defaultRatio when the size
     * is missing or not a number.
     */
    fun aspectRatio(defaultRatio: Float): Float {
        val parts = mediaContent?.size?.split("x") ?: return defaultRatio
        val width = parts.getOrNull(0)?.toFloatOrNull()
        val height = parts.getOrNull(1)?.toFloatOrNull()
        return if (width != null && height != null && height > 0f) width / height else defaultRatio
    }

    /** The media of the content, as the readers call it. */
    val media: MediaContent?
        get() = mediaContent

    /** A stoppable sound effect plays in a loop until it is stopped. */
    val loop: Boolean?
        get() = stoppable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        if (mediaContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mediaContent.writeToParcel(dest, flags)
        }
        if (stoppable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (stoppable) 1 else 0)
        }
        dest.writeInt(if (premium) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterBalloonContent> = object : Parcelable.Creator<ChapterBalloonContent> {
            override fun createFromParcel(parcel: Parcel): ChapterBalloonContent {
                return ChapterBalloonContent(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MediaContent.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ChapterBalloonContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
