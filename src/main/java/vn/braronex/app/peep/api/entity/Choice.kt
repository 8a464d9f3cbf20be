/*
 * Describes one choice of a question and carries it through a Parcel. The choice holds its first
 * and repeat costs, status, image, score values and enabled flag. canSelect picks between the two
 * cost fields; status is the only mutable field and is parceled like the rest.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A choice of a question: cost (costType) the first time, secondaryCost (secondaryType) to choose it again.
 */
data class Choice(
    @JvmField val id: String,
    @JvmField val text: String,
    @JvmField val cost: Int,
    @JvmField val costType: String,
    @JvmField val secondaryCost: Int,
    @JvmField val secondaryType: String,
    @JvmField var status: String,
    @JvmField val imageUrl: String,
    @JvmField val parameter: Int,
    @JvmField val scoreLabel: String,
    @JvmField val enabled: Boolean
) : Parcelable {
    /**
     * True when the choice can be taken without paying: firstTime tells whether the question is
     * still unreached, so cost applies, otherwise secondaryCost.
     */
    fun canSelect(firstTime: Boolean): Boolean {
        // For cost 0 and secondaryCost 5, canSelect(true) returns true and canSelect(false)
        // returns false; the cost type strings play no part.
        return if (firstTime) cost == 0 else secondaryCost == 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeInt(cost)
        dest.writeString(costType)
        dest.writeInt(secondaryCost)
        dest.writeString(secondaryType)
        // status is a var but also a constructor property, so unlike body fields it is written in
        // its place among the others and counts in equals and copy.
        dest.writeString(status)
        dest.writeString(imageUrl)
        dest.writeInt(parameter)
        dest.writeString(scoreLabel)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Choice> = object : Parcelable.Creator<Choice> {
            override fun createFromParcel(parcel: Parcel): Choice {
                // Reads the eleven values in write order, with enabled restored from a 1 or 0 int.
                return Choice(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Choice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
