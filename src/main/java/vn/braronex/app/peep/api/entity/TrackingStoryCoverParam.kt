/*
 * Parcels where a story cover was opened from, so it can be carried in an Intent extra. Both
 * fields may be null and default to null.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a story cover was opened from, for the story_cover event: ref is the place, refView the screen.
 */
data class TrackingStoryCoverParam(
    @JvmField val ref: String? = null,
    @JvmField val refView: String? = null
) : Parcelable {
    /**
     * Zero, because the object holds only strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters: CREATOR reads ref first and then refView, and writeString and readString
        // carry null through unchanged.
        dest.writeString(ref)
        dest.writeString(refView)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingStoryCoverParam> = object : Parcelable.Creator<TrackingStoryCoverParam> {
            override fun createFromParcel(parcel: Parcel): TrackingStoryCoverParam {
                return TrackingStoryCoverParam(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TrackingStoryCoverParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
