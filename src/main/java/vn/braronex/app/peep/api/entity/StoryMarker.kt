/*
 * Carries a reading position through a Parcel. CREATOR reads the fields in exactly the order
 * writeToParcel writes them: id, title, number, uuid, position.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the user stopped reading a story: chapter and position in it.
 */
data class StoryMarker(
    @JvmField var chapterId: Int,
    @JvmField val chapterTitle: String,
    @JvmField val chapterNumber: Int,
    @JvmField var chapterUuid: String,
    @JvmField var position: Int
) : Parcelable {
    /**
     * Changes chapterUuid in place; because it is a data class property, this also changes the
     * marker's equals and hashCode.
     */
    fun updateChapterUuid(uuid: String) {
        chapterUuid = uuid
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chapterId)
        dest.writeString(chapterTitle)
        dest.writeInt(chapterNumber)
        dest.writeString(chapterUuid)
        dest.writeInt(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryMarker> = object : Parcelable.Creator<StoryMarker> {
            // The !! reads throw if a string comes back null; writeToParcel writes only the
            // non-null title and uuid, so parcels made by this class pass.
            override fun createFromParcel(parcel: Parcel): StoryMarker {
                return StoryMarker(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<StoryMarker?> {
                return arrayOfNulls(size)
            }
        }
    }
}
