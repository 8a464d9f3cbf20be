/*
 * Parcels a quest's progress and tells whether its target is reached. userProgressFlg is only
 * another name for didGetBonus, so setting either one changes the same state.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Progress of a quest: currentValue of size done, and whether its bonus was received.
 */
data class UserQuestProgress(
    @JvmField val size: Int,
    @JvmField val currentValue: Int,
    @JvmField var didGetBonus: Boolean
) : Parcelable {
    /** Whether the bonus was received ([didGetBonus]). */
    var userProgressFlg: Boolean
        get() = didGetBonus
        set(value) {
            didGetBonus = value
        }

    /**
     * A quest is complete once currentValue reaches size: 3 of 3 and 4 of 3 give true, 2 of 3
     * gives false, and size 0 with currentValue 0 counts as complete.
     */
    fun isCompleted(): Boolean {
        return currentValue >= size
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size)
        dest.writeInt(currentValue)
        // The Boolean is sent as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (didGetBonus) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserQuestProgress> = object : Parcelable.Creator<UserQuestProgress> {
            override fun createFromParcel(parcel: Parcel): UserQuestProgress {
                return UserQuestProgress(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<UserQuestProgress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
