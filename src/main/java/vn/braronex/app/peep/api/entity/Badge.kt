package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Badges of a story, one per kind.
 */
data class Badge(
    @JvmField val campaign: BadgeItem,
    @JvmField val sound: BadgeItem,
    @JvmField val choice: BadgeItem,
    @JvmField val video: BadgeItem
) : Parcelable {
    /**
     * True when the story carries the badge of this kind ("campaign", "sound", "choice" or
     * "video"), that is when its text is not empty.
     */
    fun hasType(type: String): Boolean {
        val item = when (type) {
            "campaign" -> campaign
            "sound" -> sound
            "choice" -> choice
            "video" -> video
            else -> return false
        }
        return item.text.isNotEmpty()
    }

    /** The same test as [hasType], under the name the branch novel cover uses. */
    fun contains(type: String): Boolean = hasType(type)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        campaign.writeToParcel(dest, flags)
        sound.writeToParcel(dest, flags)
        choice.writeToParcel(dest, flags)
        video.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = object : Parcelable.Creator<Badge> {
            override fun createFromParcel(parcel: Parcel): Badge {
                return Badge(
                    BadgeItem.CREATOR.createFromParcel(parcel),
                    BadgeItem.CREATOR.createFromParcel(parcel),
                    BadgeItem.CREATOR.createFromParcel(parcel),
                    BadgeItem.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Badge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
