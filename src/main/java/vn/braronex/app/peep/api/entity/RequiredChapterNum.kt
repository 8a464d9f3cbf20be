package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Chapter range a quest asks the user to read, -1 when absent.
 */
data class RequiredChapterNum(
    @JvmField val head: Int,
    @JvmField val tail: Int
) : Parcelable {
    /** The last chapter of the range, under the name the branch novel cover reads. */
    val to: Int get() = tail

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(head)
        dest.writeInt(tail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequiredChapterNum> = object : Parcelable.Creator<RequiredChapterNum> {
            override fun createFromParcel(parcel: Parcel): RequiredChapterNum {
                return RequiredChapterNum(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RequiredChapterNum?> {
                return arrayOfNulls(size)
            }
        }
    }
}
