/*
 * Parcels the three OAuth strings of a Twitter sign-in result; any of them may be null.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Twitter OAuth result handed back to the reading screens.
 */
data class TwitterOauth(
    @JvmField val oauthToken: String?,
    @JvmField val oauthTokenSecret: String?,
    @JvmField val oauthVerifier: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as token, secret, verifier. CREATOR must read them in this same order, because
        // Parcel fields carry no names.
        dest.writeString(oauthToken)
        dest.writeString(oauthTokenSecret)
        dest.writeString(oauthVerifier)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwitterOauth> = object : Parcelable.Creator<TwitterOauth> {
            override fun createFromParcel(parcel: Parcel): TwitterOauth {
                return TwitterOauth(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            override fun newArray(size: Int): Array<TwitterOauth?> {
                return arrayOfNulls(size)
            }
        }
    }
}
