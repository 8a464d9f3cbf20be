package reader

import app.chapter.ChapterView
import app.balloon.BalloonType
import java.util.ArrayList
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.entity.ChapterBalloon
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.StoryCharacter

/**
 * View of the chat-balloon reader: the list of balloons, the header, the banner, auto tap, sounds
 * and the screens it opens (image, video, character, chapter list, premium content).
 */
interface ResultHandler : ChapterView {

    // The chapter

    fun setTitle(title: String, chapterNumber: Int)

    fun showBalloons(balloons: ArrayList<ChapterBalloon>, chapter: DetailedChapter, isAssetNovel: Boolean)

    fun showAllBalloons(allBalloon: List<ChapterBalloon>)

    fun addBalloon(balloon: ChapterBalloon, isScrollToEnd: Boolean)

    fun updateBalloon(offset: Int, balloon: ChapterBalloon)

    fun refreshBalloon(position: Int)

    fun removeBalloonsAfter(targetBalloonIndex: Int)

    fun onAnswerApplied(chapter: DetailedChapter, position: Int)

    fun resetViewer(isForeground: Boolean, keepPlayedVideo: Boolean)

    fun resetScrollPosition()

    fun scrollToBalloon(position: Int?, balloonPosition: Int?, isUp: Boolean?)

    fun scrollToLatest(isVideoPlaying: Boolean)

    fun lastVisiblePosition(): Int

    /** True when the reader was recreated, so no progress is saved for the restore itself. */
    fun isRestored(): Boolean

    fun onTypingFinished()

    fun setImageFits(isAssetNovel: Boolean)

    fun showLoadingState(isLoading: Boolean)

    fun setNextEnabled(isEnabled: Boolean)

    fun clickBtnPeepIfEnabled()

    fun closeChapter()

    fun reloadChapter()

    /** The chapter was read to its end; the host shows what follows it. */
    fun showChapterEnd(
        story: Story,
        novelChapter: NovelChapter?,
        chapter: DetailedChapter,
        components: List<Component>?,
        advertisement: DetailAdvertisement?,
        delay: Long,
        isPremium: Boolean?,
        isAdAvailable: Boolean
    )

    // Balloon taps

    fun onBalloonLocked(type: BalloonType, position: Int, balloon: ChapterBalloon)

    fun openBalloon(purchaseType: BalloonType, balloonId: Int, balloon: ChapterBalloon, balloonOffset: Int, chapterUuid: String)

    fun showBalloonDetail(balloon: ChapterBalloon)

    fun showImageDetail(model: String?, isNoToggle: Boolean)

    fun playVideo(balloon: ChapterBalloon)

    fun openVideo(message: ChapterBalloon)

    fun showCharacterInfo(storyId: Int, storyUuid: String, groupUuid: String, balloon: ChapterBalloon, listCharacter: ArrayList<StoryCharacter>, isAutoTapEnabled: Boolean)

    fun showStarShortage(
        story: Story,
        chapterId: Int,
        chapterUuid: String?,
        costStar: Int,
        costStarType: String,
        subCostStar: Int,
        subCostStarType: String,
        title: String,
        message: String
    )

    fun showPremiumDialog(story: Story?, chapterId: Int, chapterUuid: String)

    // Choices

    fun openQuestion(question: Question, balloonId: Int, isPlayerPlaying: Boolean, isUserScrolling: Boolean)

    fun hideQuestion()

    fun openBranchHistories(branchNumber: Int, branch: Choice, story: Story)

    fun showChoiceDialog(story: Story?, chapterList: ArrayList<ChapterListItem>, chapterNumber: Int, currentChapterUuid: String)

    fun showReadAllDialog()

    fun dismissDialogs()

    fun onDialogDismissed()

    // Auto tap and sounds

    fun updateAutoTapButton(isEnable: Boolean, speed: AutoTapSpeed)

    fun onSpeedSelected(speed: AutoTapSpeed)

    fun downloadSounds(chapter: DetailedChapter?)

    fun hideSoundLoading()

    fun setSoundState(hasSound: Boolean, isEnabled: Boolean)

    fun playFirstSoundEffect()

    fun finishAudioChapter()

    fun stopSoundEffect()

    fun getPendingSoundBalloons(): ArrayList<Int>

    fun updateAdCountdown(isShow: Boolean, adProgress: Int, isPlayerPlaying: Boolean)

    // Banner, user, ads

    fun showBanner(banner: BannerStory)

    fun hideBanner()

    fun openBanner(banner: BannerStory)

    fun openBannerStory(story: Story, chapter: DetailedChapter)

    fun refreshUser()

    fun showReadingInterstitial()

    // Members the Java callbacks call

    /** The reader's account changed (a choice was answered): the spinner goes and the user shown is read again. */
    fun notifyChanged() {
        hideLoading()
        refreshUser()
    }
}
