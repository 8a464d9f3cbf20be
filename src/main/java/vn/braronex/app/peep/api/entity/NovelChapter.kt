/*
 * Holds one novel chapter and lets Android pass it between components by flattening it into a
 * Parcel and rebuilding it. writeToParcel writes every field in a fixed order, with a count before
 * each list and a 0/1 marker before each nullable value. CREATOR.createFromParcel reads them back
 * in exactly that order and hands nested objects to their own writeToParcel and CREATOR. equals,
 * hashCode and toString cover all thirty-six constructor properties, including the two mutable
 * counters, and hasViewType is the one check on the data itself.
 */
package vn.braronex.app.peep.api.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * numOpenedBalloons and numOpenedChoiceChapterBalloonId are var, so they can change after
 * construction, and both feed equals and hashCode. Changing either on a chapter already used as a
 * hash key gives it a different hash. Only scoredPoint and endCard may be null; the reader
 * rebuilds every other string and list with !!, so those must be non-null.
 */
data class NovelChapter(
    val id: Int,
    val uuid: String,
    val isUpdated: Boolean,
    val isStar: Boolean,
    val viewType: String,
    val didComplete: Boolean,
    val title: String,
    val backgroundImages: List<Image>,
    val scoredPoint: Int?,
    @JvmField
    val balloons: List<ChapterNovelBalloon>,
    val next: Next,
    val nextUpdateSchedule: String,
    val backgroundMusics: List<BackgroundMusic>,
    val authorMessage: String,
    val didPurchase: Boolean,
    val characters: List<StoryNovelCharacter>,
    val soundEffects: List<BackgroundMusic>,
    val hasAudio: Boolean,
    var numOpenedBalloons: Int,
    val number: Int,
    val isLatestChapter: Boolean,
    val soundResourceUrls: List<String>,
    val imageResourceUrls: List<String>,
    val cost: Cost,
    val state: String,
    val questions: List<Question>,
    val createdAt: Date,
    var numOpenedChoiceChapterBalloonId: Int,
    val endingBalloonGroupId: Int,
    val isReviewable: Boolean,
    val isFeedbacked: Boolean,
    val isBeforeNormal: Boolean,
    val endCard: EndCard?,
    val balloonGroupIdForNextSounds: Int,
    val likeScoredPoint: Int,
    val numLikes: Int
) : Parcelable {
    /**
     * True for any non-empty viewType, whitespace included: "" gives false, while " " gives true.
     */
    fun hasViewType(): Boolean {
        return viewType.isNotEmpty()
    }

    /**
     * Compares all 36 properties by value. The list properties use List equality, so a chapter
     * rebuilt from a Parcel, whose lists are new ArrayLists, equals the original when the elements
     * match in order.
     */
    override fun equals(other: Any?): Boolean {
        // Same instance short-circuits the field-by-field comparison.
        if (this === other) return true
        // Rejects null and any object that is not a NovelChapter.
        if (other !is NovelChapter) return false
        return id == other.id && uuid == other.uuid && isUpdated == other.isUpdated && isStar == other.isStar && viewType == other.viewType && didComplete == other.didComplete && title == other.title && backgroundImages == other.backgroundImages && scoredPoint == other.scoredPoint && balloons == other.balloons && next == other.next && nextUpdateSchedule == other.nextUpdateSchedule && backgroundMusics == other.backgroundMusics && authorMessage == other.authorMessage && didPurchase == other.didPurchase && characters == other.characters && soundEffects == other.soundEffects && hasAudio == other.hasAudio && numOpenedBalloons == other.numOpenedBalloons && number == other.number && isLatestChapter == other.isLatestChapter && soundResourceUrls == other.soundResourceUrls && imageResourceUrls == other.imageResourceUrls && cost == other.cost && state == other.state && questions == other.questions && createdAt == other.createdAt && numOpenedChoiceChapterBalloonId == other.numOpenedChoiceChapterBalloonId && endingBalloonGroupId == other.endingBalloonGroupId && isReviewable == other.isReviewable && isFeedbacked == other.isFeedbacked && isBeforeNormal == other.isBeforeNormal && endCard == other.endCard && balloonGroupIdForNextSounds == other.balloonGroupIdForNextSounds && likeScoredPoint == other.likeScoredPoint && numLikes == other.numLikes
    }

    /**
     * Folds each property into a running Int as result * 31 + hash, in the same order equals lists
     * them, so equal chapters always hash equally. Int overflow simply wraps around, and the
     * result stays a valid hash.
     */
    override fun hashCode(): Int {
        // Starts from id directly because an Int hashes to itself; the other Int properties are
        // added raw for the same reason.
        var result = id
        result = result * 31 + uuid.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false; with result = 5 and isUpdated
        // true, this step yields 5 * 31 + 1231 = 1386.
        result = result * 31 + isUpdated.hashCode()
        result = result * 31 + isStar.hashCode()
        result = result * 31 + viewType.hashCode()
        result = result * 31 + didComplete.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + backgroundImages.hashCode()
        // A null scoredPoint adds 0, the same as a scoredPoint of 0; equals still tells the two
        // apart.
        result = result * 31 + (scoredPoint?.hashCode() ?: 0)
        result = result * 31 + balloons.hashCode()
        result = result * 31 + next.hashCode()
        result = result * 31 + nextUpdateSchedule.hashCode()
        result = result * 31 + backgroundMusics.hashCode()
        result = result * 31 + authorMessage.hashCode()
        result = result * 31 + didPurchase.hashCode()
        result = result * 31 + characters.hashCode()
        result = result * 31 + soundEffects.hashCode()
        result = result * 31 + hasAudio.hashCode()
        result = result * 31 + numOpenedBalloons
        result = result * 31 + number
        result = result * 31 + isLatestChapter.hashCode()
        result = result * 31 + soundResourceUrls.hashCode()
        result = result * 31 + imageResourceUrls.hashCode()
        result = result * 31 + cost.hashCode()
        result = result * 31 + state.hashCode()
        result = result * 31 + questions.hashCode()
        result = result * 31 + createdAt.hashCode()
        result = result * 31 + numOpenedChoiceChapterBalloonId
        result = result * 31 + endingBalloonGroupId
        result = result * 31 + isReviewable.hashCode()
        result = result * 31 + isFeedbacked.hashCode()
        result = result * 31 + isBeforeNormal.hashCode()
        // A null endCard adds 0 here, matching the scoredPoint handling.
        result = result * 31 + (endCard?.hashCode() ?: 0)
        result = result * 31 + balloonGroupIdForNextSounds
        result = result * 31 + likeScoredPoint
        result = result * 31 + numLikes
        return result
    }

    /**
     * Prints every property, with nested objects and lists going through their own toString, so
     * the text grows with the number of balloons, characters and questions.
     */
    override fun toString(): String {
        return "NovelChapter(id=$id, uuid=$uuid, isUpdated=$isUpdated, isStar=$isStar, viewType=$viewType, didComplete=$didComplete, title=$title, backgroundImages=$backgroundImages, scoredPoint=$scoredPoint, balloons=$balloons, next=$next, nextUpdateSchedule=$nextUpdateSchedule, backgroundMusics=$backgroundMusics, authorMessage=$authorMessage, didPurchase=$didPurchase, characters=$characters, soundEffects=$soundEffects, hasAudio=$hasAudio, numOpenedBalloons=$numOpenedBalloons, number=$number, isLatestChapter=$isLatestChapter, soundResourceUrls=$soundResourceUrls, imageResourceUrls=$imageResourceUrls, cost=$cost, state=$state, questions=$questions, createdAt=$createdAt, numOpenedChoiceChapterBalloonId=$numOpenedChoiceChapterBalloonId, endingBalloonGroupId=$endingBalloonGroupId, isReviewable=$isReviewable, isFeedbacked=$isFeedbacked, isBeforeNormal=$isBeforeNormal, endCard=$endCard, balloonGroupIdForNextSounds=$balloonGroupIdForNextSounds, likeScoredPoint=$likeScoredPoint, numLikes=$numLikes)"
    }

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format. createFromParcel must read the same fields in the same
     * sequence, so any added, removed or reordered write needs the matching change in the reader,
     * or every later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(uuid)
        // Booleans go out as Int 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isUpdated) 1 else 0)
        dest.writeInt(if (isStar) 1 else 0)
        dest.writeString(viewType)
        dest.writeInt(if (didComplete) 1 else 0)
        dest.writeString(title)
        // Each list is written as its size followed by each element. Two background images write
        // 2, then the first image, then the second; an empty list writes only 0.
        dest.writeInt(backgroundImages.size)
        for (image in backgroundImages) {
            image.writeToParcel(dest, flags)
        }
        // The nullable value is preceded by a marker: null writes just 0, while 42 writes 1 and
        // then 42. The reader uses the marker to know whether a second Int follows.
        if (scoredPoint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scoredPoint)
        }
        dest.writeInt(balloons.size)
        for (chapterNovelBalloon in balloons) {
            chapterNovelBalloon.writeToParcel(dest, flags)
        }
        // next is non-null, so its fields are written inline with no presence marker.
        next.writeToParcel(dest, flags)
        dest.writeString(nextUpdateSchedule)
        dest.writeInt(backgroundMusics.size)
        for (backgroundMusic in backgroundMusics) {
            backgroundMusic.writeToParcel(dest, flags)
        }
        dest.writeString(authorMessage)
        dest.writeInt(if (didPurchase) 1 else 0)
        dest.writeInt(characters.size)
        for (storyNovelCharacter in characters) {
            storyNovelCharacter.writeToParcel(dest, flags)
        }
        dest.writeInt(soundEffects.size)
        for (backgroundMusic in soundEffects) {
            backgroundMusic.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hasAudio) 1 else 0)
        dest.writeInt(numOpenedBalloons)
        dest.writeInt(number)
        dest.writeInt(if (isLatestChapter) 1 else 0)
        // writeStringList writes its own length prefix, so no separate size is written here;
        // createStringArrayList reads it back.
        dest.writeStringList(soundResourceUrls)
        dest.writeStringList(imageResourceUrls)
        // cost, like next, is written inline without a marker.
        cost.writeToParcel(dest, flags)
        dest.writeString(state)
        dest.writeInt(questions.size)
        for (question in questions) {
            question.writeToParcel(dest, flags)
        }
        // The Date travels through Java serialization and must be read back with readSerializable
        // at the same position.
        dest.writeSerializable(createdAt)
        dest.writeInt(numOpenedChoiceChapterBalloonId)
        dest.writeInt(endingBalloonGroupId)
        dest.writeInt(if (isReviewable) 1 else 0)
        dest.writeInt(if (isFeedbacked) 1 else 0)
        dest.writeInt(if (isBeforeNormal) 1 else 0)
        // Same marker scheme as scoredPoint: endCard's own fields follow only when the marker is
        // 1.
        if (endCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            endCard.writeToParcel(dest, flags)
        }
        dest.writeInt(balloonGroupIdForNextSounds)
        dest.writeInt(likeScoredPoint)
        dest.writeInt(numLikes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NovelChapter> = object : Parcelable.Creator<NovelChapter> {
            // Mirrors writeToParcel step for step, reading each field into a local and then
            // passing it to the constructor.
            override fun createFromParcel(parcel: Parcel): NovelChapter {
                val id = parcel.readInt()
                // !! throws NullPointerException if the parcel holds a null string here;
                // writeToParcel only writes the non-null uuid at this position.
                val uuid = parcel.readString()!!
                val isUpdated = parcel.readInt() != 0
                val isStar = parcel.readInt() != 0
                val viewType = parcel.readString()!!
                val didComplete = parcel.readInt() != 0
                val title = parcel.readString()!!
                val backgroundImagesSize = parcel.readInt()
                // Pre-sizes the ArrayList to the count just read, then calls Image.CREATOR that
                // many times. A count of 0 yields an empty list and consumes nothing more.
                val backgroundImages: MutableList<Image> =
                    ArrayList<Image>(backgroundImagesSize).apply { repeat(backgroundImagesSize) { add(Image.CREATOR.createFromParcel(parcel)) } }
                // Marker 0 means no value follows; any other marker means one more Int holds the
                // score.
                val scoredPoint = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val balloonsSize = parcel.readInt()
                val balloons: MutableList<ChapterNovelBalloon> =
                    ArrayList<ChapterNovelBalloon>(balloonsSize).apply { repeat(balloonsSize) { add(ChapterNovelBalloon.CREATOR.createFromParcel(parcel)) } }
                // Read unconditionally, matching the marker-less write of next.
                val next = Next.CREATOR.createFromParcel(parcel)
                val nextUpdateSchedule = parcel.readString()!!
                val backgroundMusicsSize = parcel.readInt()
                val backgroundMusics: MutableList<BackgroundMusic> =
                    ArrayList<BackgroundMusic>(backgroundMusicsSize).apply { repeat(backgroundMusicsSize) { add(BackgroundMusic.CREATOR.createFromParcel(parcel)) } }
                val authorMessage = parcel.readString()!!
                val didPurchase = parcel.readInt() != 0
                val charactersSize = parcel.readInt()
                val characters: MutableList<StoryNovelCharacter> =
                    ArrayList<StoryNovelCharacter>(charactersSize).apply { repeat(charactersSize) { add(StoryNovelCharacter.CREATOR.createFromParcel(parcel)) } }
                val soundEffectsSize = parcel.readInt()
                val soundEffects: MutableList<BackgroundMusic> =
                    ArrayList<BackgroundMusic>(soundEffectsSize).apply { repeat(soundEffectsSize) { add(BackgroundMusic.CREATOR.createFromParcel(parcel)) } }
                val hasAudio = parcel.readInt() != 0
                val numOpenedBalloons = parcel.readInt()
                val number = parcel.readInt()
                val isLatestChapter = parcel.readInt() != 0
                // createStringArrayList returns null when a null list was written, so !! fails on
                // that case; writeStringList receives non-null lists here.
                val soundResourceUrls = parcel.createStringArrayList()!!
                val imageResourceUrls = parcel.createStringArrayList()!!
                // Read with no marker, matching the inline write of cost.
                val cost = Cost.CREATOR.createFromParcel(parcel)
                val state = parcel.readString()!!
                val questionsSize = parcel.readInt()
                val questions: MutableList<Question> =
                    ArrayList<Question>(questionsSize).apply { repeat(questionsSize) { add(Question.CREATOR.createFromParcel(parcel)) } }
                // The cast throws ClassCastException if the serialized object at this position is
                // not a Date.
                val createdAt = parcel.readSerializable() as Date
                val numOpenedChoiceChapterBalloonId = parcel.readInt()
                val endingBalloonGroupId = parcel.readInt()
                val isReviewable = parcel.readInt() != 0
                val isFeedbacked = parcel.readInt() != 0
                val isBeforeNormal = parcel.readInt() != 0
                // A zero marker leaves endCard null without reading further; otherwise
                // EndCard.CREATOR consumes its fields.
                val endCard = if (parcel.readInt() == 0) {
                    null
                } else {
                    EndCard.CREATOR.createFromParcel(parcel)
                }
                val balloonGroupIdForNextSounds = parcel.readInt()
                val likeScoredPoint = parcel.readInt()
                val numLikes = parcel.readInt()
                // Named arguments tie each local to its property, so a change in constructor
                // parameter order cannot silently swap the many same-typed Int and Boolean values.
                return NovelChapter(
                    id = id,
                    uuid = uuid,
                    isUpdated = isUpdated,
                    isStar = isStar,
                    viewType = viewType,
                    didComplete = didComplete,
                    title = title,
                    backgroundImages = backgroundImages,
                    scoredPoint = scoredPoint,
                    balloons = balloons,
                    next = next,
                    nextUpdateSchedule = nextUpdateSchedule,
                    backgroundMusics = backgroundMusics,
                    authorMessage = authorMessage,
                    didPurchase = didPurchase,
                    characters = characters,
                    soundEffects = soundEffects,
                    hasAudio = hasAudio,
                    numOpenedBalloons = numOpenedBalloons,
                    number = number,
                    isLatestChapter = isLatestChapter,
                    soundResourceUrls = soundResourceUrls,
                    imageResourceUrls = imageResourceUrls,
                    cost = cost,
                    state = state,
                    questions = questions,
                    createdAt = createdAt,
                    numOpenedChoiceChapterBalloonId = numOpenedChoiceChapterBalloonId,
                    endingBalloonGroupId = endingBalloonGroupId,
                    isReviewable = isReviewable,
                    isFeedbacked = isFeedbacked,
                    isBeforeNormal = isBeforeNormal,
                    endCard = endCard,
                    balloonGroupIdForNextSounds = balloonGroupIdForNextSounds,
                    likeScoredPoint = likeScoredPoint,
                    numLikes = numLikes
                )
            }

            // Returns an all-null array that the caller fills with chapters.
            override fun newArray(size: Int): Array<NovelChapter?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The accessor of the field made @JvmField, for the Java callers that call it
    fun getBalloons(): List<ChapterNovelBalloon> = balloons
}
