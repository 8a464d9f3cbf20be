/*
 * Describes one bonus, with its amount, its kind string, a video-reward count and two image urls,
 * and moves all five through a Parcel. isStar tests the kind, and the writer and CREATOR keep one
 * shared field order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Amount and kind of a bonus (login, share, video ad ...).
 */
data class Bonus(
    @JvmField val num: Int,
    @JvmField val type: String,
    @JvmField val maxTimeVideoReward: Int,
    @JvmField val bannerUrl: String,
    @JvmField val imageUrl: String
) : Parcelable {
    /**
     * True for a bonus paid in stars.
     */
    /** The amount of the bonus ([num]). */
    val amount: Int
        get() = num

    fun isStar(): Boolean {
        // Case-sensitive exact match: a type of "star" gives true, while "Star" or "stars" give
        // false.
        return type == "star"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Ints and strings alternate as num, type, maxTimeVideoReward, bannerUrl, imageUrl; CREATOR
     * reads the same five in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(num)
        dest.writeString(type)
        dest.writeInt(maxTimeVideoReward)
        dest.writeString(bannerUrl)
        dest.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bonus> = object : Parcelable.Creator<Bonus> {
            override fun createFromParcel(parcel: Parcel): Bonus {
                return Bonus(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Bonus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
