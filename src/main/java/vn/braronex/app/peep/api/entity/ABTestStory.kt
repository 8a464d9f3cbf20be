/*
 * Carries one A/B test entry. It is parcelable through the hand-written writeToParcel and CREATOR,
 * and it is also java.io.Serializable.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One A/B test the user takes part in. type is the test key that UserProfile.findABTestStory looks up.
 */
data class ABTestStory(
    @JvmField val id: Int,
    @JvmField val type: String,
    @JvmField val storyUuid: String,
    @JvmField val pattern: String
) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, type, storyUuid and pattern in this order. createFromParcel reads them back in
     * the same order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(type)
        dest.writeString(storyUuid)
        dest.writeString(pattern)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ABTestStory> = object : Parcelable.Creator<ABTestStory> {
            override fun createFromParcel(parcel: Parcel): ABTestStory {
                // The !! checks never fail on data from writeToParcel, which writes only non-null
                // strings.
                return ABTestStory(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ABTestStory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
