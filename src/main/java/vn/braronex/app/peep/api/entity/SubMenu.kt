/*
 * Parcels a ranking tab together with its stories, so the tab and its list travel as one
 * Parcelable.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A ranking tab: its title, its key ("comic", "novel" ...) and its stories.
 */
data class SubMenu(
    @JvmField val name: String,
    @JvmField val code: String,
    @JvmField val stories: List<Story>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        // The list is written as its size followed by each story's own fields; two stories give
        // name, code, 2, story one, story two.
        dest.writeInt(stories.size)
        for (item in stories) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubMenu> = object : Parcelable.Creator<SubMenu> {
            // Reads the size and then calls Story.CREATOR that many times, so a size of 0 gives an
            // empty list. If Story's read and write do not consume the same fields, every later
            // story is misread.
            override fun createFromParcel(parcel: Parcel): SubMenu {
                return SubMenu(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { size -> ArrayList<Story>(size).apply { repeat(size) { add(Story.CREATOR.createFromParcel(parcel)) } } }
                )
            }

            override fun newArray(size: Int): Array<SubMenu?> {
                return arrayOfNulls(size)
            }
        }
    }
}
