/*
 * Describes one row of a chapter list, including its read, purchase, rental, pricing and like
 * state, and carries it through a Parcel. isUnlocked, isNotFree and isLocked are computed from the
 * flags on each call, so changing the mutable isPurchased changes them at once. isZeroYen and
 * isLiked live outside the constructor and are written and read after all other fields.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * One row of a chapter list. timeLeft is the rental time left in milliseconds.
 */
data class ChapterListItem(
    @JvmField val id: Int,
    @JvmField val uuid: String,
    @JvmField val number: Int,
    @JvmField val title: String,
    @JvmField var isRead: Boolean,
    @JvmField var isPurchased: Boolean,
    @JvmField val publishedAt: String,
    @JvmField val isPremium: Boolean,
    @JvmField val isFree: Boolean,
    @JvmField val isUp: Boolean,
    @JvmField val isOpened: Boolean,
    @JvmField val cost: Cost,
    @JvmField val questions: List<Question>,
    @JvmField val status: String,
    @JvmField val price: Int,
    @JvmField val starPrice: Int,
    @JvmField val isStar: Boolean,
    @JvmField val isRentable: Boolean,
    @JvmField val isRented: Boolean,
    @JvmField val rentableAt: Date,
    @JvmField val timeLeft: Long,
    @JvmField val commentCount: Int,
    @JvmField val isOld: Boolean,
    @JvmField val likeCount: Int
) : Parcelable {
    /**
     * As body properties, these two are left out of equals, hashCode and copy; a copy() resets
     * both to false.
     */
    @JvmField var isZeroYen: Boolean = false
    @JvmField var isLiked: Boolean = false

    /**
     * Free, bought or rented.
     */
    val isUnlocked: Boolean
        get() = isFree || isPurchased || isRented

    /**
     * Depends on isFree alone, so a purchased or rented chapter still counts as not free.
     */
    val isNotFree: Boolean
        get() = !isFree

    /**
     * Negation of isUnlocked: with isFree false, isPurchased false and isRented true, isUnlocked
     * is true and this returns false.
     */
    fun isLocked(): Boolean {
        return !isUnlocked
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(uuid)
        dest.writeInt(number)
        dest.writeString(title)
        dest.writeInt(if (isRead) 1 else 0)
        dest.writeInt(if (isPurchased) 1 else 0)
        dest.writeString(publishedAt)
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeInt(if (isFree) 1 else 0)
        dest.writeInt(if (isUp) 1 else 0)
        dest.writeInt(if (isOpened) 1 else 0)
        // cost and each question write themselves inline with no presence flag, since neither can
        // be null; the question list is preceded by its length.
        cost.writeToParcel(dest, flags)
        dest.writeInt(questions.size)
        for (item in questions) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(status)
        dest.writeInt(price)
        dest.writeInt(starPrice)
        dest.writeInt(if (isStar) 1 else 0)
        dest.writeInt(if (isRentable) 1 else 0)
        dest.writeInt(if (isRented) 1 else 0)
        // The Date goes through Java serialization and is cast back to Date when read; timeLeft
        // follows as a long of milliseconds.
        dest.writeSerializable(rentableAt)
        dest.writeLong(timeLeft)
        dest.writeInt(commentCount)
        dest.writeInt(if (isOld) 1 else 0)
        dest.writeInt(likeCount)
        dest.writeInt(if (isZeroYen) 1 else 0)
        dest.writeInt(if (isLiked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterListItem> = object : Parcelable.Creator<ChapterListItem> {
            override fun createFromParcel(parcel: Parcel): ChapterListItem {
                // Reads the 24 constructor values in exactly the order writeToParcel wrote them,
                // with each boolean restored as int != 0.
                return ChapterListItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    Cost.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let { size -> ArrayList<Question>(size).apply { repeat(size) { add(Question.CREATOR.createFromParcel(parcel)) } } },
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt()
                ).apply {
                    // These must stay the last two reads, to mirror the last two writes; reading
                    // them earlier would hand their ints to constructor fields.
                    isZeroYen = parcel.readInt() != 0
                    isLiked = parcel.readInt() != 0
                }
            }

            override fun newArray(size: Int): Array<ChapterListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
