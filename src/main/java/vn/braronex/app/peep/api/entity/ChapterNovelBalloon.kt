/*
 * Describes one balloon of a novel chapter and carries it through a Parcel. The balloon holds its
 * background, music ids, optional content and sound effect, characters and collectable-image
 * flags. The text property is set from questionId at construction, so it is not parceled but is
 * rebuilt whenever CREATOR makes a new balloon.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A balloon of a novel chapter.
 */
data class ChapterNovelBalloon(
    @JvmField val id: Int,
    @JvmField val background: Image,
    @JvmField val backgroundMusicIds: List<Int>,
    @JvmField val type: String,
    @JvmField val characterDisplayType: String,
    @JvmField val content: ChapterNovelBalloonContent?,
    @JvmField val soundEffect: ChapterNovelBalloonSoundEffect?,
    @JvmField val characters: List<NovelCharacter>,
    @JvmField val questionId: String,
    @JvmField val hasCollectableImage: Boolean,
    @JvmField val didGetCollectableImage: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // background is non-null, so it writes itself inline with no presence flag, and the reader
        // calls Image.CREATOR directly.
        background.writeToParcel(dest, flags)
        dest.writeInt(backgroundMusicIds.size)
        for (item in backgroundMusicIds) {
            dest.writeInt(item)
        }
        dest.writeString(type)
        dest.writeString(characterDisplayType)
        // content and soundEffect each get a presence int: 0 for null, or 1 followed by their own
        // fields.
        if (content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            content.writeToParcel(dest, flags)
        }
        if (soundEffect == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            soundEffect.writeToParcel(dest, flags)
        }
        // characters uses the length-then-items layout: the reader presizes an ArrayList and calls
        // NovelCharacter.CREATOR that many times, and a length of 0 gives an empty list.
        dest.writeInt(characters.size)
        for (item in characters) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(questionId)
        dest.writeInt(if (hasCollectableImage) 1 else 0)
        dest.writeInt(if (didGetCollectableImage) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterNovelBalloon> = object : Parcelable.Creator<ChapterNovelBalloon> {
            override fun createFromParcel(parcel: Parcel): ChapterNovelBalloon {
                // Reads the eleven values in write order; a change to the layout on one side needs
                // the same change on the other.
                return ChapterNovelBalloon(
                    parcel.readInt(),
                    Image.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } } },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ChapterNovelBalloonContent.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ChapterNovelBalloonSoundEffect.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let { size -> ArrayList<NovelCharacter>(size).apply { repeat(size) { add(NovelCharacter.CREATOR.createFromParcel(parcel)) } } },
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ChapterNovelBalloon?> {
                return arrayOfNulls(size)
            }
        }
    }

    // What the novel view's tap callback waits on: the balloon's question ("" for none; such a
    // balloon moves on to the next one)
    @JvmField
    val text: String = questionId
}
