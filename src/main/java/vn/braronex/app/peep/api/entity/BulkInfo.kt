/*
 * Holds a bulk purchase campaign and carries it through a Parcel; isEnabled is derived from
 * campaignType rather than stored, so it is recomputed after every read.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Bulk purchase discount: buying threshold chapters at once takes percent off.
 */
data class BulkInfo(
    @JvmField val campaignType: String,
    @JvmField val threshold: Int,
    @JvmField val percent: Int,
    @JvmField val endAt: String
) : Parcelable {
    /**
     * True when a bulk discount campaign is set.
     */
    val isEnabled: Boolean
        get() = campaignType.isNotEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(campaignType)
        dest.writeInt(threshold)
        dest.writeInt(percent)
        dest.writeString(endAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkInfo> = object : Parcelable.Creator<BulkInfo> {
            override fun createFromParcel(parcel: Parcel): BulkInfo {
                // Reads campaignType, threshold, percent and endAt in the order they were written;
                // endAt stays the raw string it came as and is not parsed here, and an empty
                // campaignType read back leaves isEnabled false.
                return BulkInfo(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BulkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
