package app.chapter

import java.util.ArrayList
import reading.ChapterListScreen
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story

interface ChapterView : ChapterListScreen {
    fun onAdRewardReady()

    fun showChapter(
            story: Story,
            nextChapter: NovelChapter,
            chapter: DetailedChapter,
            components: ArrayList<Component>,
            ad: DetailAdvertisement,
            befPage: Long,
            hasToc: Boolean?,
            showTtsTips: Boolean
    )

    fun showAdsFinished()

    /**
     * The amounts and type strings come from trySpendStars; an empty type string means that part
     * is not charged.
     */
    fun showChoiceResult(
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

    fun showUnlimited(title: String, message: String)

    fun showErrorResource(resId: Int)

    fun setPlayerControls(cost: Boolean, ageVerified: Boolean)

    /**
     * handleEvent passes the selected index, a "/max" suffix or an empty string, and the star
     * balance.
     */
    fun showStarCount(c: String, left: String, m: String)

    fun stopAllSound()

    /** The account now read with has no limit; readers that mark it do it here. */
    fun showRestricted() {}

    /**
     * The sound player of the balloon at [soundId] (its position) was released
     * (LambdaFunction1Dispatcher kind 25); readers that show the balloon playing stop it here.
     */
    fun showChapter(soundId: Int) {}
}
