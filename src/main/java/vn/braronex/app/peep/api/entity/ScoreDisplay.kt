/*
 * Holds the values of a branch story's score gauge: a current value between a minimum and a
 * maximum, a threshold and two ending names. It moves them through a Parcel in declaration order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Score gauge of a branch story.
 */
data class ScoreDisplay(
    @JvmField val currentParameter: Int,
    @JvmField val text: String,
    @JvmField val minParameter: Int,
    @JvmField val maxParameter: Int,
    @JvmField val firstEndName: String,
    @JvmField val secondEndName: String,
    @JvmField val threshold: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Ints and strings alternate, so the reader must follow this exact order; a swap would misread
     * every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currentParameter)
        dest.writeString(text)
        dest.writeInt(minParameter)
        dest.writeInt(maxParameter)
        dest.writeString(firstEndName)
        dest.writeString(secondEndName)
        dest.writeInt(threshold)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreDisplay> = object : Parcelable.Creator<ScoreDisplay> {
            // Constructor arguments are positional, so their order here is the write order.
            override fun createFromParcel(parcel: Parcel): ScoreDisplay {
                return ScoreDisplay(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ScoreDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
