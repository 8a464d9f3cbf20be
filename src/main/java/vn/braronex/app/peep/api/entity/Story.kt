/*
 * Keeps everything the screens know about a story: data from the server in the constructor and
 * screen state in mutable body properties. Derived flags such as isPremium, isCmEnabled and
 * expiryState compute their answer from those fields on each call instead of storing it.
 * writeToParcel writes the constructor fields first and then the body properties, nesting child
 * objects through their own writeToParcel and guarding nullable ones with a 0 or 1 presence int.
 * CREATOR passes the first group to the constructor and assigns the second inside apply, so both
 * must keep one shared order.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import vn.braronex.app.peep.api.dto.BannerStory

/**
 * A story as the screens use it, built from StoryDTO by the mappers. The body properties hold state the screens
 * keep on the story while it is shown.
 */
data class Story(
    @JvmField val id: Int,
    @JvmField val uuid: String,
    @JvmField val title: String,
    @JvmField val season: String,
    @JvmField val description: String,
    @JvmField val catchPhrase: String,
    @JvmField val coverUrl: String,
    @JvmField val authorId: Int,
    @JvmField val authorName: String,
    @JvmField val authorIcon: String,
    @JvmField val badge: Badge,
    @JvmField val genre: String,
    @JvmField var isInMyList: Boolean,
    @JvmField var marker: StoryMarker,
    @JvmField val shareUrl: String,
    @JvmField val showTitle: Boolean,
    @JvmField var nextUpdateSchedule: String,
    @JvmField val hasAudio: Boolean,
    @JvmField val genreTags: List<GenreItem>,
    @JvmField val tags: List<String>,
    @JvmField val series: List<SeriesListItem>,
    @JvmField val reviewUrl: String,
    @JvmField val banner: BannerStory,
    @JvmField val groupUuid: String,
    @JvmField val variables: List<GroupVariableMaster>,
    @JvmField val choiceStoryType: String,
    @JvmField val isChoice: Boolean,
    @JvmField val freeChapters: FreeChaptersInfo,
    @JvmField val seriesCount: Int,
    @JvmField val quest: Quest,
    @JvmField val isWaitFree: Boolean,
    @JvmField val waitFreeAvailableAt: String,
    @JvmField var hasVideoAd: Boolean,
    @JvmField var hasReadHistory: Boolean,
    @JvmField val isNovel: Boolean,
    @JvmField val isComic: Boolean,
    @JvmField val isWebtoon: Boolean,
    @JvmField val bulkInfo: BulkInfo,
    @JvmField val coverImage: AnimationCoverImage,
    @JvmField var giftTicketCount: Int,
    @JvmField val gachaInfo: GachaStoryInfo,
    @JvmField val premiumType: String,
    @JvmField val gachaId: String,
    @JvmField val relatedStoryId: Int,
    @JvmField val imageBonuses: List<ImageBonus>,
    @JvmField val score: ScoreDisplay,
    @JvmField val readingInfo: ReadHistoryInfo,
    @JvmField val expiresAt: Date?,
    @JvmField val notifications: GroupNotification,
    @JvmField val categoryName: String,
    @JvmField val storyType: String,
    @JvmField val hasCampaign: Boolean,
    @JvmField val showPopup: Boolean,
    @JvmField val showFavorite: Boolean,
    @JvmField val abTest: ABTestStory? = null
) : Parcelable {
    // Body properties are left out of the data class equals, hashCode, toString and copy, so two
    // stories that differ only here compare equal, and copy() resets them to these defaults.
    // cm0YenStatus stays null until set, which isCmEnabled reads as off.
    @JvmField var cm0YenStatus: CM0YenStatus? = null
    @JvmField var seriesTitle: String = ""
    // Starts at -1 until a chapter is set; the parcel carries whatever value it holds.
    @JvmField var currentChapterId: Int = -1
    @JvmField var bulkCount: Int = 0
    @JvmField var restoreCount: Int = 0
    @JvmField var rewardCode: String = ""
    @JvmField var isUnlocked: Boolean = false
    @JvmField var hasUpdate: Boolean = false
    @JvmField var isNewStory: Boolean = false
    @JvmField var startStory: Boolean = false
    @JvmField var showNewestEpisode: Boolean = false
    @JvmField var autoClickMarkerChapter: Boolean = false
    // Starts as a placeholder with empty strings and the epoch Date(0) instead of null, so it can
    // be parceled without a presence flag.
    @JvmField var branch: BranchHistory = BranchHistory("", "", Date(0))
    @JvmField var branchInfo: ReadHistoryInfo = ReadHistoryInfo("", "")
    @JvmField var branches: List<BranchHistory> = emptyList()
    // Unlike branches, this list is nullable; the parcel writes a presence flag before the count,
    // so null and an empty list come back distinct.
    @JvmField var branchHistory: List<BranchHistory>? = null
    // Always parceled as a count plus items, since it can never be null.
    @JvmField var chapterList: List<ChapterListItem> = emptyList()
    // Null until a last chapter is known; parceled behind a presence flag.
    @JvmField var lastChapter: ChapterListItem? = null
    @JvmField var chapterStatus: String = ""
    @JvmField var restoreState: String = ""
    @JvmField var accessStatus: String = ""
    @JvmField var userStatus: String = ""
    // waitTime and zeroYenStartTime are Longs, parceled with writeLong and readLong to keep their
    // full 64-bit range.
    @JvmField var waitTime: Long = 0L
    @JvmField var zeroYenMode: Int = 0
    @JvmField var zeroYenStartTime: Long = 0L
    @JvmField var downloadOnly: Boolean = false
    @JvmField var hasEndNotice: Boolean = false
    // The only flag in this group that defaults to true.
    @JvmField var active: Boolean = true
    @JvmField var isAdult: Boolean = false
    @JvmField var isSubGenre: Boolean = false
    // Nested Story values, each parceled in full with its own relatedStories, so the write
    // recurses through the whole tree.
    @JvmField var relatedStories: List<Story> = emptyList()
    @JvmField var campaignId: Int = 0

    /**
     * True when the 0-yen (commercial) reading is on for this story.
     */
    val isCmEnabled: Boolean
        get() = cm0YenStatus?.enable == true

    /**
     * True when the story is not shown in the list of today's 0-yen stories.
     */
    val isNotDaily0Yen: Boolean
        get() = !isCmEnabled

    /**
     * True for a premium story of a story gacha.
     */
    val isPremium: Boolean
        get() = premiumType == "premium" || premiumType == "complete_premium"

    /** A paid (premium) story, locked to users who are neither premium nor unlimited. */
    val isPaid: Boolean
        get() = isPremium

    /** A story that is not paid. */
    val isFree: Boolean
        get() = !isPaid

    /** The uid a novel goes by (its uuid). */
    val novelUid: String
        get() = uuid

    // An empty uuid gives false; any non-empty string, even whitespace, gives true.
    fun hasUuid(): Boolean {
        return uuid.isNotEmpty()
    }

    /**
     * True when the story does not belong to a series.
     */
    fun isSingleStory(): Boolean {
        // Checks the series list and not seriesCount, so a story whose series list is empty counts
        // as single whatever seriesCount says.
        return series.isEmpty()
    }

    fun hasTicket(): Boolean {
        // Strictly positive: a count of 0 or below gives false.
        return giftTicketCount > 0
    }

    fun isBranch(): Boolean {
        // Gives the same answer as isChoice; isUserStory delegates here, so both change together.
        return isChoice
    }

    /**
     * The chat reader's name for a branch story: its chapters go by uuid and its reading position
     * is the last balloon read.
     */
    fun isUserStory(): Boolean = isBranch()

    /** The character set of a branch story is its group's (choice_story_group_uuid). */
    val characterSetId: String
        get() = groupUuid

    fun updateMarker(marker: StoryMarker) {
        // Replaces the marker in place; because marker is a constructor var, the change also
        // affects this story's equals and hashCode.
        this.marker = marker
    }

    // No expiry date gives None. Otherwise the date is compared with the current clock: a date one
    // minute ahead exceeds now by 60000 ms, so the result is Countdown carrying that date. A date
    // equal to now or earlier gives Expired, since the test is strictly greater. The result
    // changes over time, so each call gives a fresh state.
    fun expiryState(): StoryExpiryState {
        val expires = expiresAt ?: return StoryExpiryState.None
        return if (expires.time > System.currentTimeMillis()) StoryExpiryState.Countdown(expires) else StoryExpiryState.Expired
    }

    override fun describeContents(): Int {
        return 0
    }

    // Constructor fields are written first, in declaration order, followed by the body properties;
    // CREATOR relies on that split to pass the first group to the constructor and assign the rest
    // afterward.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(uuid)
        dest.writeString(title)
        dest.writeString(season)
        dest.writeString(description)
        dest.writeString(catchPhrase)
        dest.writeString(coverUrl)
        dest.writeInt(authorId)
        dest.writeString(authorName)
        dest.writeString(authorIcon)
        // Nested objects write inline into the same parcel and are read back by their CREATOR at
        // the same position, so their own field order is part of this format too.
        badge.writeToParcel(dest, flags)
        dest.writeString(genre)
        // Booleans go out as 1 or 0 and are read back as != 0, so any nonzero int means true.
        dest.writeInt(if (isInMyList) 1 else 0)
        marker.writeToParcel(dest, flags)
        dest.writeString(shareUrl)
        dest.writeInt(if (showTitle) 1 else 0)
        dest.writeString(nextUpdateSchedule)
        dest.writeInt(if (hasAudio) 1 else 0)
        // Lists of Parcelable items go out as a size followed by each item, which createFromParcel
        // reads back with a repeat loop of that size.
        dest.writeInt(genreTags.size)
        for (item in genreTags) {
            item.writeToParcel(dest, flags)
        }
        // Tags use Parcel's string list format and are read back with createStringArrayList.
        dest.writeStringList(tags)
        dest.writeInt(series.size)
        for (item in series) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(reviewUrl)
        banner.writeToParcel(dest, flags)
        dest.writeString(groupUuid)
        dest.writeInt(variables.size)
        for (item in variables) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(choiceStoryType)
        dest.writeInt(if (isChoice) 1 else 0)
        freeChapters.writeToParcel(dest, flags)
        dest.writeInt(seriesCount)
        quest.writeToParcel(dest, flags)
        dest.writeInt(if (isWaitFree) 1 else 0)
        dest.writeString(waitFreeAvailableAt)
        dest.writeInt(if (hasVideoAd) 1 else 0)
        dest.writeInt(if (hasReadHistory) 1 else 0)
        dest.writeInt(if (isNovel) 1 else 0)
        dest.writeInt(if (isComic) 1 else 0)
        dest.writeInt(if (isWebtoon) 1 else 0)
        bulkInfo.writeToParcel(dest, flags)
        coverImage.writeToParcel(dest, flags)
        dest.writeInt(giftTicketCount)
        gachaInfo.writeToParcel(dest, flags)
        dest.writeString(premiumType)
        dest.writeString(gachaId)
        dest.writeInt(relatedStoryId)
        dest.writeInt(imageBonuses.size)
        for (item in imageBonuses) {
            item.writeToParcel(dest, flags)
        }
        score.writeToParcel(dest, flags)
        readingInfo.writeToParcel(dest, flags)
        // A 0 or 1 marker precedes nullable values; the Date is written with writeSerializable
        // only when present and is cast back to Date on read.
        if (expiresAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeSerializable(expiresAt)
        }
        notifications.writeToParcel(dest, flags)
        dest.writeString(categoryName)
        dest.writeString(storyType)
        dest.writeInt(if (hasCampaign) 1 else 0)
        dest.writeInt(if (showPopup) 1 else 0)
        dest.writeInt(if (showFavorite) 1 else 0)
        // abTest is a val, so the null check alone smart-casts it for the call.
        if (abTest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            abTest.writeToParcel(dest, flags)
        }
        // cm0YenStatus is a mutable property, which Kotlin will not smart-cast after a null check,
        // so it is read into a local first; branchHistory and lastChapter below follow the same
        // pattern.
        val cm0YenStatusValue = cm0YenStatus
        if (cm0YenStatusValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cm0YenStatusValue.writeToParcel(dest, flags)
        }
        // From here on the body properties are written, matching the assignments in the apply
        // block of createFromParcel.
        dest.writeString(seriesTitle)
        dest.writeInt(currentChapterId)
        dest.writeInt(bulkCount)
        dest.writeInt(restoreCount)
        dest.writeString(rewardCode)
        dest.writeInt(if (isUnlocked) 1 else 0)
        dest.writeInt(if (hasUpdate) 1 else 0)
        dest.writeInt(if (isNewStory) 1 else 0)
        dest.writeInt(if (startStory) 1 else 0)
        dest.writeInt(if (showNewestEpisode) 1 else 0)
        dest.writeInt(if (autoClickMarkerChapter) 1 else 0)
        // branch and branchInfo always hold non-null defaults, so they are written without a
        // marker.
        branch.writeToParcel(dest, flags)
        branchInfo.writeToParcel(dest, flags)
        dest.writeInt(branches.size)
        for (item in branches) {
            item.writeToParcel(dest, flags)
        }
        val branchHistoryValue = branchHistory
        if (branchHistoryValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A presence flag of 1 is followed by the count: a two-entry history writes 1, then 2,
            // then both entries, while null writes only 0.
            dest.writeInt(branchHistoryValue.size)
            for (item in branchHistoryValue) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(chapterList.size)
        for (item in chapterList) {
            item.writeToParcel(dest, flags)
        }
        val lastChapterValue = lastChapter
        if (lastChapterValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lastChapterValue.writeToParcel(dest, flags)
        }
        dest.writeString(chapterStatus)
        dest.writeString(restoreState)
        dest.writeString(accessStatus)
        dest.writeString(userStatus)
        dest.writeLong(waitTime)
        dest.writeInt(zeroYenMode)
        dest.writeLong(zeroYenStartTime)
        dest.writeInt(if (downloadOnly) 1 else 0)
        dest.writeInt(if (hasEndNotice) 1 else 0)
        dest.writeInt(if (active) 1 else 0)
        dest.writeInt(if (isAdult) 1 else 0)
        dest.writeInt(if (isSubGenre) 1 else 0)
        dest.writeInt(relatedStories.size)
        for (item in relatedStories) {
            item.writeToParcel(dest, flags)
        }
        // campaignId closes the format; a new field appended here must also be read after
        // campaignId in createFromParcel.
        dest.writeInt(campaignId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
            // Constructor arguments are evaluated in order, so each read takes the next value
            // written; the nullable Date and abTest reads check their marker before reading the
            // object.
            override fun createFromParcel(parcel: Parcel): Story {
                return Story(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Badge.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    StoryMarker.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt().let { size -> ArrayList<GenreItem>(size).apply { repeat(size) { add(GenreItem.CREATOR.createFromParcel(parcel)) } } },
                    parcel.createStringArrayList()!!,
                    parcel.readInt().let { size -> ArrayList<SeriesListItem>(size).apply { repeat(size) { add(SeriesListItem.CREATOR.createFromParcel(parcel)) } } },
                    parcel.readString()!!,
                    BannerStory.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt().let { size -> ArrayList<GroupVariableMaster>(size).apply { repeat(size) { add(GroupVariableMaster.CREATOR.createFromParcel(parcel)) } } },
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    FreeChaptersInfo.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    Quest.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    BulkInfo.CREATOR.createFromParcel(parcel),
                    AnimationCoverImage.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    GachaStoryInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt().let { size -> ArrayList<ImageBonus>(size).apply { repeat(size) { add(ImageBonus.CREATOR.createFromParcel(parcel)) } } },
                    ScoreDisplay.CREATOR.createFromParcel(parcel),
                    ReadHistoryInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readSerializable() as Date,
                    GroupNotification.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else ABTestStory.CREATOR.createFromParcel(parcel)
                ).apply {
                    // Runs after the constructor has taken its fields, so the parcel position now
                    // sits at cm0YenStatus's marker.
                    cm0YenStatus = if (parcel.readInt() == 0) null else CM0YenStatus.CREATOR.createFromParcel(parcel)
                    seriesTitle = parcel.readString()!!
                    currentChapterId = parcel.readInt()
                    bulkCount = parcel.readInt()
                    restoreCount = parcel.readInt()
                    rewardCode = parcel.readString()!!
                    isUnlocked = parcel.readInt() != 0
                    hasUpdate = parcel.readInt() != 0
                    isNewStory = parcel.readInt() != 0
                    startStory = parcel.readInt() != 0
                    showNewestEpisode = parcel.readInt() != 0
                    autoClickMarkerChapter = parcel.readInt() != 0
                    branch = BranchHistory.CREATOR.createFromParcel(parcel)
                    branchInfo = ReadHistoryInfo.CREATOR.createFromParcel(parcel)
                    // branches always has a count; branchHistory below first reads its presence
                    // flag and only then a count, giving null when the flag is 0.
                    branches = parcel.readInt().let { size -> ArrayList<BranchHistory>(size).apply { repeat(size) { add(BranchHistory.CREATOR.createFromParcel(parcel)) } } }
                    branchHistory = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<BranchHistory>(size).apply { repeat(size) { add(BranchHistory.CREATOR.createFromParcel(parcel)) } } }
                    chapterList = parcel.readInt().let { size -> ArrayList<ChapterListItem>(size).apply { repeat(size) { add(ChapterListItem.CREATOR.createFromParcel(parcel)) } } }
                    lastChapter = if (parcel.readInt() == 0) null else ChapterListItem.CREATOR.createFromParcel(parcel)
                    chapterStatus = parcel.readString()!!
                    restoreState = parcel.readString()!!
                    accessStatus = parcel.readString()!!
                    userStatus = parcel.readString()!!
                    waitTime = parcel.readLong()
                    zeroYenMode = parcel.readInt()
                    zeroYenStartTime = parcel.readLong()
                    downloadOnly = parcel.readInt() != 0
                    hasEndNotice = parcel.readInt() != 0
                    active = parcel.readInt() != 0
                    isAdult = parcel.readInt() != 0
                    isSubGenre = parcel.readInt() != 0
                    // Each related story is rebuilt with this same CREATOR, reading its full
                    // nested format.
                    relatedStories = parcel.readInt().let { size -> ArrayList<Story>(size).apply { repeat(size) { add(Story.CREATOR.createFromParcel(parcel)) } } }
                    campaignId = parcel.readInt()
                }
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<Story?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Set while the reader follows the story; the cover clears it when its request answers 204.
    @JvmField
    var subscribed: Boolean = false
}
