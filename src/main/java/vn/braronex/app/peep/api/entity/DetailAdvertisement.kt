/*
 * Sends an advertisement with its story through a Parcel: writeToParcel writes the id and five
 * strings and then the story, and CREATOR reads them back in the same order, handing the last part
 * to Story.CREATOR.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * In-app advertisement of a story; type is "image" or "video", readText the button label.
 */
data class DetailAdvertisement(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val type: String,
    @JvmField val mediaUrl: String,
    @JvmField val link: String,
    @JvmField val readText: String,
    @JvmField val story: Story
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(mediaUrl)
        dest.writeString(link)
        dest.writeString(readText)
        // The story is written inline with no null flag or length before it, so it must be the
        // last value written and the reader must call Story.CREATOR.createFromParcel at the same
        // point.
        story.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailAdvertisement> = object : Parcelable.Creator<DetailAdvertisement> {
            override fun createFromParcel(parcel: Parcel): DetailAdvertisement {
                // Arguments are evaluated left to right, which keeps these reads in the write
                // order; each readString()!! throws on a null string.
                return DetailAdvertisement(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Story.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<DetailAdvertisement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
