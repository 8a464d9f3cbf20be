/*
 * Sends a group variable through a Parcel as four strings, uuid, label, key and value, written and
 * read by CREATOR in that order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A variable of a choice story group: key is its name, value its current text.
 */
data class GroupVariableMaster(
    @JvmField val uuid: String,
    @JvmField val label: String,
    @JvmField val key: String,
    @JvmField var value: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * value is the only var, so the Parcel holds whatever it is when this method runs; changes
     * made to it afterwards are not seen by an object rebuilt from that Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(label)
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupVariableMaster> = object : Parcelable.Creator<GroupVariableMaster> {
            override fun createFromParcel(parcel: Parcel): GroupVariableMaster {
                // All four reads use !!, so a variable written with a null value makes this throw.
                return GroupVariableMaster(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GroupVariableMaster?> {
                return arrayOfNulls(size)
            }
        }
    }
}
