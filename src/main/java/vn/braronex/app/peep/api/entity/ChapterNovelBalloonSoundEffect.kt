/*
 * Holds one novel balloon sound effect, with its url and the loop and premium flags, and carries
 * it through a Parcel.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Sound effect of a novel balloon; loop is set when it can be stopped (stoppable).
 */
data class ChapterNovelBalloonSoundEffect(
    @JvmField val url: String,
    @JvmField val loop: Boolean,
    @JvmField val premium: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // Both flags travel as ints, loop before premium; the reader maps any non-zero int to
        // true, so the order on both sides must match or the flags swap.
        dest.writeInt(if (loop) 1 else 0)
        dest.writeInt(if (premium) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterNovelBalloonSoundEffect> = object : Parcelable.Creator<ChapterNovelBalloonSoundEffect> {
            override fun createFromParcel(parcel: Parcel): ChapterNovelBalloonSoundEffect {
                return ChapterNovelBalloonSoundEffect(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ChapterNovelBalloonSoundEffect?> {
                return arrayOfNulls(size)
            }
        }
    }
}
