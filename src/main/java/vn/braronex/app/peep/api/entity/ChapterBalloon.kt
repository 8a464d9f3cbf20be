/*
 * Describes one balloon of a comic chapter and carries it through a Parcel. The balloon holds its
 * speaker, text, background and music ids, optional media, sound and animation, and pricing flags.
 * message and content return text and media under other names. Besides the constructor fields it
 * keeps two mutable values, status and autoPlay, which are parceled after everything else.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A balloon of a comic chapter. type is "text", "image", "video" or "question"; theme the color pattern.
 */
data class ChapterBalloon(
    @JvmField val id: Int,
    @JvmField val speakerId: Int,
    @JvmField val character: StoryCharacter?,
    @JvmField val text: String,
    @JvmField val backgroundImageId: Int,
    @JvmField val musicIds: List<Int>,
    @JvmField val align: String,
    @JvmField val type: String,
    @JvmField val animationType: String,
    @JvmField val theme: String?,
    @JvmField val media: ChapterBalloonContent?,
    @JvmField val soundContent: ChapterBalloonContent?,
    @JvmField val animation: Animation?,
    @JvmField val premium: Boolean,
    @JvmField val starPrice: Int,
    @JvmField val purchased: Boolean,
    @JvmField val requiresStars: Boolean,
    @JvmField val questionId: String?
) : Parcelable {
    /**
     * Because they are declared in the body, status and autoPlay take no part in equals, hashCode
     * or copy; a copy() starts again with "" and false.
     */
    @JvmField var status: String = ""
    @JvmField var autoPlay: Boolean = false

    /** The balloon's text, as the reader's log calls it. */
    val message: String
        get() = text

    /** The balloon's content (text or media), as the readers call it. */
    val content: ChapterBalloonContent?
        get() = media

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(speakerId)
        // Each nullable object is preceded by a presence int: 0 for null, or 1 followed by the
        // object's own fields. The reader checks that int before calling the nested CREATOR.
        if (character == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            character.writeToParcel(dest, flags)
        }
        dest.writeString(text)
        dest.writeInt(backgroundImageId)
        // The music id list is written as its length followed by each id, so [3, 7] becomes 2, 3,
        // 7; the reader presizes an ArrayList from the length and reads that many ints.
        dest.writeInt(musicIds.size)
        for (item in musicIds) {
            dest.writeInt(item)
        }
        dest.writeString(align)
        dest.writeString(type)
        dest.writeString(animationType)
        // writeString accepts null, so theme is written without a presence flag and read back
        // without !!, which keeps null across the round trip; questionId is handled the same way.
        dest.writeString(theme)
        if (media == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            media.writeToParcel(dest, flags)
        }
        if (soundContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            soundContent.writeToParcel(dest, flags)
        }
        if (animation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            animation.writeToParcel(dest, flags)
        }
        dest.writeInt(if (premium) 1 else 0)
        dest.writeInt(starPrice)
        dest.writeInt(if (purchased) 1 else 0)
        dest.writeInt(if (requiresStars) 1 else 0)
        dest.writeString(questionId)
        dest.writeString(status)
        dest.writeInt(if (autoPlay) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterBalloon> = object : Parcelable.Creator<ChapterBalloon> {
            override fun createFromParcel(parcel: Parcel): ChapterBalloon {
                return ChapterBalloon(
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else StoryCharacter.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } } },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ChapterBalloonContent.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ChapterBalloonContent.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Animation.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()
                ).apply {
                    // These two are read here rather than in the constructor call because they are
                    // not constructor parameters; they must stay the last two reads, to mirror the
                    // last two writes.
                    status = parcel.readString()!!
                    autoPlay = parcel.readInt() != 0
                }
            }

            override fun newArray(size: Int): Array<ChapterBalloon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
