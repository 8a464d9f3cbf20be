/*
 * Holds a chapter as loaded, together with reader state kept in mutable body properties, and sends
 * all of it through a Parcel. writeToParcel writes the constructor values, then the body
 * properties. CREATOR reads the constructor values in the same order to build the object and then
 * sets the body properties in an apply block. Lists are written as a count followed by their
 * items, and nullable objects as a 0 or 1 flag followed by the object. Any field added to either
 * method must be added at the same point in the other.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable
import vn.braronex.app.peep.api.dto.BannerStory

/**
 * A comic chapter with its balloons (or, for a webtoon, its contents). The body properties hold the reading
 * state kept on the chapter while it is shown.
 */
data class DetailedChapter(
    @JvmField val id: Int,
    @JvmField val uuid: String,
    @JvmField val number: Int,
    @JvmField val title: String,
    @JvmField val premium: Boolean,
    @JvmField val starRequired: Boolean,
    @JvmField val starPrice: Int,
    @JvmField val cost: Cost,
    @JvmField val balloons: List<ChapterBalloon>,
    @JvmField val contents: List<ChapterBalloon>,
    @JvmField val next: Next?,
    @JvmField val endCard: EndCard?,
    @JvmField val questions: List<Question>,
    @JvmField val nextUpdateSchedule: String,
    @JvmField val authorComment: String,
    @JvmField val isFeedbackSent: Boolean,
    @JvmField val likeCount: Int,
    @JvmField val myLikeCount: Int,
    @JvmField val isLastChapter: Boolean,
    @JvmField val hasSound: Boolean,
    @JvmField val soundEffects: List<BackgroundMusic>,
    @JvmField val backgroundMusic: List<BackgroundMusic>,
    @JvmField val banner: BannerStory,
    @JvmField val isPurchased: Boolean
) : Parcelable {
    /**
     * Body properties are outside the data class constructor, so equals, hashCode, toString and
     * copy() ignore them, and a copy() starts them again at their defaults; only writeToParcel and
     * the apply block in CREATOR carry them over.
     */
    @JvmField var index: Int = 0
    @JvmField var balloonType: Int = 0
    @JvmField var hasCooldown: Boolean = false
    @JvmField var isRestricted: Boolean = false
    @JvmField var revision: Int = 0
    @JvmField var nextUrl: String = ""
    @JvmField var likeKey: String = ""
    @JvmField var isAutoTapDisabled: Boolean = false
    @JvmField var unlockOptions: List<String> = emptyList()

    /** How the chat reader lays the balloons out: "normal", "line" or "character". */
    @JvmField var viewType: String = "normal"
    /** Background images of the balloons, looked up by the balloon's background image id. */
    @JvmField var backgroundImages: List<Image> = emptyList()
    /** Balloons already read (num_opened_balloons); a branch story counts from lastReadBalloonId. */
    @JvmField var readBalloonCount: Int = 0
    /** The last balloon read of a branch story (num_opened_choice_chapter_balloon_id). */
    @JvmField var lastReadBalloonId: Int = 0
    /** Balloon group whose following sounds are preloaded (balloon_group_id_for_next_sounds); -1 for none. */
    @JvmField var nextStoryId: Int = -1

    /** A premium chapter shows a non-premium reader only its first balloon. */
    val isPremiumOnly: Boolean
        get() = premium

    fun isPurchased(): Boolean = isPurchased

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(uuid)
        dest.writeInt(number)
        dest.writeString(title)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (premium) 1 else 0)
        dest.writeInt(if (starRequired) 1 else 0)
        dest.writeInt(starPrice)
        // Cost, like banner further down, is written inline with no null flag, so the reader calls
        // Cost.CREATOR at the same point.
        cost.writeToParcel(dest, flags)
        // Each list writes its size before its items. For example, 2 balloons and no contents
        // write 2, the two balloons, then 0, which the reader turns back into a list of 2 and an
        // empty list.
        dest.writeInt(balloons.size)
        for (item in balloons) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(contents.size)
        for (item in contents) {
            item.writeToParcel(dest, flags)
        }
        // A 0 flag means next is null and nothing more is written for it; a 1 flag is followed by
        // the Next itself.
        if (next == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            next.writeToParcel(dest, flags)
        }
        if (endCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            endCard.writeToParcel(dest, flags)
        }
        dest.writeInt(questions.size)
        for (item in questions) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(nextUpdateSchedule)
        dest.writeString(authorComment)
        dest.writeInt(if (isFeedbackSent) 1 else 0)
        dest.writeInt(likeCount)
        dest.writeInt(myLikeCount)
        dest.writeInt(if (isLastChapter) 1 else 0)
        dest.writeInt(if (hasSound) 1 else 0)
        dest.writeInt(soundEffects.size)
        for (item in soundEffects) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(backgroundMusic.size)
        for (item in backgroundMusic) {
            item.writeToParcel(dest, flags)
        }
        banner.writeToParcel(dest, flags)
        dest.writeInt(if (isPurchased) 1 else 0)
        // The body properties are written after all the constructor values, and the reader sets
        // them in the apply block in exactly this order.
        dest.writeInt(index)
        dest.writeInt(balloonType)
        dest.writeInt(if (hasCooldown) 1 else 0)
        dest.writeInt(if (isRestricted) 1 else 0)
        dest.writeInt(revision)
        dest.writeString(nextUrl)
        dest.writeString(likeKey)
        dest.writeInt(if (isAutoTapDisabled) 1 else 0)
        // writeStringList and writeTypedList write their own size, and createStringArrayList and
        // createTypedArrayList read it back.
        dest.writeStringList(unlockOptions)
        dest.writeString(viewType)
        dest.writeTypedList(backgroundImages)
        dest.writeInt(readBalloonCount)
        dest.writeInt(lastReadBalloonId)
        dest.writeInt(nextStoryId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailedChapter> = object : Parcelable.Creator<DetailedChapter> {
            override fun createFromParcel(parcel: Parcel): DetailedChapter {
                // Kotlin evaluates constructor arguments left to right, so these reads follow the
                // write order above. Each inline list read takes its size and then creates that
                // many items; a size of 0 gives an empty ArrayList.
                return DetailedChapter(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    Cost.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let { size -> ArrayList<ChapterBalloon>(size).apply { repeat(size) { add(ChapterBalloon.CREATOR.createFromParcel(parcel)) } } },
                    parcel.readInt().let { size -> ArrayList<ChapterBalloon>(size).apply { repeat(size) { add(ChapterBalloon.CREATOR.createFromParcel(parcel)) } } },
                    if (parcel.readInt() == 0) null else Next.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else EndCard.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let { size -> ArrayList<Question>(size).apply { repeat(size) { add(Question.CREATOR.createFromParcel(parcel)) } } },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt().let { size -> ArrayList<BackgroundMusic>(size).apply { repeat(size) { add(BackgroundMusic.CREATOR.createFromParcel(parcel)) } } },
                    parcel.readInt().let { size -> ArrayList<BackgroundMusic>(size).apply { repeat(size) { add(BackgroundMusic.CREATOR.createFromParcel(parcel)) } } },
                    BannerStory.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                ).apply {
                    // These reads must come after the constructor reads, because the body
                    // properties were written last.
                    index = parcel.readInt()
                    balloonType = parcel.readInt()
                    hasCooldown = parcel.readInt() != 0
                    isRestricted = parcel.readInt() != 0
                    revision = parcel.readInt()
                    nextUrl = parcel.readString()!!
                    likeKey = parcel.readString()!!
                    isAutoTapDisabled = parcel.readInt() != 0
                    // Both !! here throw only if a null list had been written, which cannot happen
                    // because these properties are non-null.
                    unlockOptions = parcel.createStringArrayList()!!
                    viewType = parcel.readString()!!
                    backgroundImages = parcel.createTypedArrayList(Image.CREATOR)!!
                    readBalloonCount = parcel.readInt()
                    lastReadBalloonId = parcel.readInt()
                    nextStoryId = parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<DetailedChapter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
