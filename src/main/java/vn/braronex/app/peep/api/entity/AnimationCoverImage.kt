/*
 * Wraps the single url of a story's animated cover so it can be passed between Android components
 * as a Parcelable; writeToParcel and CREATOR move that one string out and back.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Animated cover of a story; url is the large body image (large_body_url).
 */
data class AnimationCoverImage(
    @JvmField val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnimationCoverImage> = object : Parcelable.Creator<AnimationCoverImage> {
            override fun createFromParcel(parcel: Parcel): AnimationCoverImage {
                // The !! throws if the parcel held null here, so a restored cover always has a
                // non-null url.
                return AnimationCoverImage(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AnimationCoverImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
