/*
 * Holds three OAuth strings that Gson reads from JSON. As a Parcelable, it is written to and read
 * back from a Parcel in one fixed order.
 */
package vn.braronex.app.peep.api.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TwitterDTO(
    @SerializedName("oauth_token") val oauthToken: String? = "",
    @SerializedName("oauth_token_secret") val oauthTokenSecret: String? = "",
    @SerializedName("oauth_verifier") val oauthVerifier: String? = ""
) : Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The write order must match createFromParcel: token, then secret, then verifier.
            writeString(oauthToken)
            writeString(oauthTokenSecret)
            writeString(oauthVerifier)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TwitterDTO> {
        override fun createFromParcel(parcel: Parcel): TwitterDTO {
            with(parcel) {
                // Fields are read back in their write order; the nullable fields accept a null
                // string.
                return TwitterDTO(readString(), readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<TwitterDTO?> = arrayOfNulls(size)
    }
}
