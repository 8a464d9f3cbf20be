/*
 * Models a quest with its reward, chapter range and optional stages, and moves it through a
 * Parcel. The reward checks compare bonusType with fixed strings, and the range checks read
 * requiredChapterNum. writeToParcel nests progress, requiredChapterNum and each stage through
 * their own writeToParcel and appends the two body flags last. CREATOR reads in exactly that
 * sequence, so a new field must go at the same spot in both.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable
import vn.braronex.app.peep.api.dto.TYPE

/**
 * A quest: reach progress.size (reading chapters, logging in ...) to get bonusValue of bonusType.
 */
data class Quest(
    @JvmField val id: Int,
    @JvmField val type: TYPE,
    @JvmField val name: String,
    @JvmField val progress: UserQuestProgress,
    @JvmField val endAt: String,
    @JvmField val storyId: Int,
    @JvmField val storyUuid: String,
    @JvmField val gachaUid: String,
    @JvmField val imageUrl: String,
    @JvmField val bonusType: String,
    @JvmField val bonusValue: Int,
    @JvmField val requiredChapterNum: RequiredChapterNum,
    @JvmField val url: String,
    @JvmField val isWaitFree: Boolean,
    @JvmField val storyIdForMultistage: Int,
    @JvmField val multiQuests: List<Quest>,
    @JvmField val clickCtaText: String?,
    @JvmField var selected: Boolean
) : Parcelable {
    /**
     * Declared in the body, so isNew and isRecommended are left out of the data class equals,
     * hashCode, toString and copy; a copy() starts with both false. They are still parceled, after
     * selected.
     */
    @JvmField var isNew: Boolean = false
    @JvmField var isRecommended: Boolean = false

    /** The stages of a multi-stage quest ([multiQuests]). */
    val stageQuests: List<Quest>
        get() = multiQuests

    /** The user's progress on this quest ([progress]). */
    val userQuestProgress: UserQuestProgress
        get() = progress

    /**
     * Bonus paid in coins.
     */
    fun isCoinBonus(): Boolean {
        return bonusType == "peep"
    }

    /**
     * Bonus paid in stars.
     */
    fun isPointBonus(): Boolean {
        return bonusType == "star"
    }

    /**
     * Bonus paid in tickets.
     */
    fun isTicketBonus(): Boolean {
        // True for any of the three ticket kinds; any other bonusType, including an empty one,
        // gives false.
        return bonusType == "gift_ticket" || bonusType == "story_gacha_ticket" || bonusType == "rental_ticket"
    }

    /**
     * No chapter range to show.
     */
    fun isTargetHidden(): Boolean {
        return requiredChapterNum.head == -1
    }

    /**
     * The range is one chapter.
     */
    fun isSingleChapterTarget(): Boolean {
        // Example: head 3 and tail 3 give true, while head 3 and tail 5 give false. A hidden range
        // with head -1 and tail -1 also compares equal here.
        return requiredChapterNum.head == requiredChapterNum.tail
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The enum goes out by its name and comes back through TYPE.valueOf, which throws if the
        // name does not match a constant.
        dest.writeString(type.name)
        dest.writeString(name)
        progress.writeToParcel(dest, flags)
        dest.writeString(endAt)
        dest.writeInt(storyId)
        dest.writeString(storyUuid)
        dest.writeString(gachaUid)
        dest.writeString(imageUrl)
        dest.writeString(bonusType)
        dest.writeInt(bonusValue)
        requiredChapterNum.writeToParcel(dest, flags)
        dest.writeString(url)
        dest.writeInt(if (isWaitFree) 1 else 0)
        dest.writeInt(storyIdForMultistage)
        // The stage count precedes the stages so the reader knows how many nested quests to build;
        // each stage writes its own stages the same way, so nesting of any depth round-trips.
        dest.writeInt(multiQuests.size)
        for (item in multiQuests) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(clickCtaText)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeInt(if (isRecommended) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quest> = object : Parcelable.Creator<Quest> {
            override fun createFromParcel(parcel: Parcel): Quest {
                return Quest(
                    parcel.readInt(),
                    TYPE.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    UserQuestProgress.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    RequiredChapterNum.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt().let { size -> ArrayList<Quest>(size).apply { repeat(size) { add(Quest.CREATOR.createFromParcel(parcel)) } } },
                    parcel.readString(),
                    parcel.readInt() != 0
                ).apply {
                    // Read after the constructor call because these two were written last, after
                    // selected.
                    isNew = parcel.readInt() != 0
                    isRecommended = parcel.readInt() != 0
                }
            }

            override fun newArray(size: Int): Array<Quest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
