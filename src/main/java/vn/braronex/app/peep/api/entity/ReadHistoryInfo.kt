/*
 * Carries a display label and its color, parceled as two strings, text first and then color.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Reading state label of a story ("reading", "finished" ...).
 */
data class ReadHistoryInfo(
    @JvmField val text: String,
    @JvmField val color: String
) : Parcelable {
    /**
     * An empty text means no label. Story uses ReadHistoryInfo("", "") as its default branchInfo,
     * so that default reports false here.
     */
    fun hasText(): Boolean {
        return text.isNotEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReadHistoryInfo> = object : Parcelable.Creator<ReadHistoryInfo> {
            // Reads text before color, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel): ReadHistoryInfo {
                return ReadHistoryInfo(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ReadHistoryInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
