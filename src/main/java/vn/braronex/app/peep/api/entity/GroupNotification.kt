/*
 * Holds two notification lists, pickup and list, and sends both through a Parcel, each as a count
 * followed by its items; CREATOR rebuilds the lists in the same order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

data class GroupNotification(
    @JvmField val pickup: List<Notification>,
    @JvmField val list: List<Notification>
) : Parcelable {
    /**
     * The result is true when at least one list has an item. For example, an empty pickup and a
     * list of 2 gives true, and two empty lists give false.
     */
    fun isNotEmpty(): Boolean {
        return pickup.isNotEmpty() || list.isNotEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each Notification is written with its own writeToParcel after the size, so the reader
        // must loop exactly that many times with Notification.CREATOR.
        dest.writeInt(pickup.size)
        for (item in pickup) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupNotification> = object : Parcelable.Creator<GroupNotification> {
            override fun createFromParcel(parcel: Parcel): GroupNotification {
                // pickup is read before list, which matches the write order; a size of 0 gives an
                // empty ArrayList.
                return GroupNotification(
                    parcel.readInt().let { size -> ArrayList<Notification>(size).apply { repeat(size) { add(Notification.CREATOR.createFromParcel(parcel)) } } },
                    parcel.readInt().let { size -> ArrayList<Notification>(size).apply { repeat(size) { add(Notification.CREATOR.createFromParcel(parcel)) } } }
                )
            }

            override fun newArray(size: Int): Array<GroupNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
