package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Media of a balloon. previewUrl is shown while the media is not unlocked (unaccessable_url); size is "WIDTHxHEIGHT".
 * The webtoon reader also uses it for its own rows, with only type set ("ADS_MREC", "FINISH").
 */
data class MediaContent(
    @JvmField val url: String?,
    @JvmField val type: String?,
    @JvmField val previewUrl: String?,
    @JvmField val orientation: String?,
    @JvmField val size: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(type)
        dest.writeString(previewUrl)
        dest.writeString(orientation)
        dest.writeString(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaContent> = object : Parcelable.Creator<MediaContent> {
            override fun createFromParcel(parcel: Parcel): MediaContent {
                return MediaContent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MediaContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
