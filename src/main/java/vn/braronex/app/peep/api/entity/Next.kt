/*
 * Sends what follows a chapter through a Parcel: chapterId, choiceChapterUuid, then a flag and the
 * story if there is one. DetailedChapter writes a Next inline through this method and reads it
 * back through CREATOR.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * What follows a chapter: the next chapter, or the next story.
 */
data class Next(
    @JvmField val chapterId: Int,
    @JvmField val choiceChapterUuid: String,
    @JvmField val story: Story?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chapterId)
        dest.writeString(choiceChapterUuid)
        // The flag is 0 for a missing story, with nothing written after it, and 1 when the story's
        // own fields follow.
        if (story == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            story.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Next> = object : Parcelable.Creator<Next> {
            override fun createFromParcel(parcel: Parcel): Next {
                // The flag is read before the story, so a 0 gives a null story without reading
                // anything more from the Parcel.
                return Next(
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Story.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Next?> {
                return arrayOfNulls(size)
            }
        }
    }
}
