package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Message shown when an ending is reached; readText is the button label. It travels to the ending
 * screen in the intent under "reached_ending_message".
 */
data class ReachedEndingMessageDetail(
    @JvmField val image: String,
    @JvmField val text: String,
    @JvmField val chapterUuid: String,
    @JvmField val readText: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(text)
        dest.writeString(chapterUuid)
        dest.writeString(readText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReachedEndingMessageDetail> = object : Parcelable.Creator<ReachedEndingMessageDetail> {
            override fun createFromParcel(parcel: Parcel): ReachedEndingMessageDetail =
                ReachedEndingMessageDetail(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<ReachedEndingMessageDetail?> = arrayOfNulls(size)
        }
    }
}
