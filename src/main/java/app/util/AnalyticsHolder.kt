package app.util

import android.os.Bundle
import appcontext.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger2
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam

/**
 * The app's Firebase Analytics events. Every event is also written to the log under the
 * "Firebase-Event" tag, in the same form the screens use. [firebaseAnalytics] is taken for the
 * application context the first time this object is used.
 *
 * Stories read by uuid (user stories) are reported with story_uuid and chapter_uuid, the others
 * with story_id and chapter_id.
 */
object AnalyticsHolder {

    @JvmField val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.appContext)

    /** This object, under the names the callers read it by. */
    @JvmField val tracker: AnalyticsHolder = this
    @JvmField val instance: AnalyticsHolder = this

    @JvmStatic
    fun logEvent(name: String, params: Bundle?) {
        firebaseAnalytics.logEvent(name, params)
        Logger2.tag("Firebase-Event").log("Event: $name </br> +++++ Extra data: $params")
    }

    /** An in-app message event (fiam_appeared, fiam_error, ...) with its campaign. */
    fun logEvent(name: String, campaignId: String?, campaignName: String?, deeplink: String? = null) {
        val bundle = Bundle()
        bundle.putString("campaign_id", campaignId)
        bundle.putString("campaign_name", campaignName)
        bundle.putString("deeplink", deeplink)
        logEvent(name, bundle)
    }

    /**
     * The form Java callers use for the campaign event above: the default-argument bit mask
     * [defaults] has bit 3 set when [deeplink] is left to its default, null.
     */
    @JvmStatic
    fun logEvent(holder: AnalyticsHolder, name: String, campaignId: String?, campaignName: String?, deeplink: String?, defaults: Int) {
        holder.logEvent(name, campaignId, campaignName, if (defaults and 8 != 0) null else deeplink)
    }

    /** A screen_view event for [screenName]. */
    @JvmStatic
    fun logScreen(screenName: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        logEvent("screen_view", bundle)
    }

    /** An event about a chapter of a story. */
    @JvmStatic
    fun logStoryEvent(name: String, storyId: Int, chapterId: Int) {
        val bundle = Bundle()
        bundle.putInt("story_id", storyId)
        bundle.putInt("chapter_id", chapterId)
        logEvent(name, bundle)
    }

    /** An event with no parameters. */
    @JvmStatic
    fun logAction(name: String) {
        logEvent(name, null)
    }

    @JvmStatic
    fun setScreenName(screenName: String) {
        logScreen(screenName)
    }

    @JvmStatic
    fun setCurrentScreen(screenName: String) {
        logScreen(screenName)
    }

    /** The story_cover event: which story's cover opened, from where. An id of -1 (no story) logs nothing. */
    @JvmStatic
    fun trackStoryCover(storyId: Int, param: TrackingStoryCoverParam) {
        if (storyId == -1) return
        val bundle = Bundle()
        bundle.putInt("story_id", storyId)
        bundle.putString("ref", param.ref ?: "others")
        bundle.putString("ref_view", param.refView ?: "")
        logEvent("story_cover", bundle)
    }

    private fun storyBannerBundle(story: Story): Bundle {
        val bundle = Bundle()
        bundle.putInt("story_id", story.id)
        bundle.putString("banner_id", story.banner.id)
        return bundle
    }

    /** The story cover's banner was shown. */
    @JvmStatic
    fun trackBannerShown(story: Story) {
        logEvent("story_cover_banner_appeared", storyBannerBundle(story))
    }

    @JvmStatic
    fun trackBannerImpression(story: Story) {
        trackBannerShown(story)
    }

    @JvmStatic
    fun trackBannerView(story: Story) {
        trackBannerShown(story)
    }

    /** The story cover's banner was tapped. */
    @JvmStatic
    fun trackBannerClicked(story: Story) {
        logEvent("story_cover_banner_tapped", storyBannerBundle(story))
    }

    @JvmStatic
    fun trackBannerClick(story: Story) {
        trackBannerClicked(story)
    }

    @JvmStatic
    fun trackBannerTap(story: Story) {
        trackBannerClicked(story)
    }

    /** The gacha of [story] was opened from [location] (cover or chapter finish). */
    @JvmStatic
    fun trackGacha(story: Story, chapterId: Int, chapterUuid: String, location: String) {
        val bundle = Bundle()
        bundle.putInt("story_id", story.id)
        bundle.putInt("chapter_id", chapterId)
        bundle.putString("chapter_uuid", chapterUuid)
        bundle.putString("location", location)
        logEvent("gacha_tapped", bundle)
    }

    @JvmStatic
    fun trackGachaClicked(story: Story, chapterId: Int, chapterUuid: String, location: String) {
        trackGacha(story, chapterId, chapterUuid, location)
    }

    private fun chapterBundle(story: Story, chapter: DetailedChapter): Bundle {
        val bundle = Bundle()
        if (story.isUserStory()) {
            bundle.putString("story_uuid", story.uuid)
            bundle.putString("chapter_uuid", chapter.uuid)
        } else {
            bundle.putInt("story_id", story.id)
            bundle.putInt("chapter_id", chapter.id)
        }
        return bundle
    }

    /** The chapter viewer opened [chapter]. */
    @JvmStatic
    fun logChapterView(story: Story, chapter: DetailedChapter) {
        logEvent("chapter_viewer", chapterBundle(story, chapter))
    }

    /** The chapter viewer showed the chapter's banner. */
    @JvmStatic
    fun logBannerImpression(story: Story, chapter: DetailedChapter) {
        logEvent("chapter_viewer_banner_appeared", chapterBundle(story, chapter))
    }

    /** The auto-play setting under [name]; logged only when story, chapter and user are all known. */
    @JvmStatic
    fun logAutoPlay(name: String, storyId: Int?, chapterId: Int?, userId: Int?, speed: String) {
        if (storyId == null || chapterId == null || userId == null) return
        val bundle = Bundle()
        bundle.putInt("story_id", storyId)
        bundle.putInt("chapter_id", chapterId)
        bundle.putInt("user_id", userId)
        bundle.putString("speed", speed)
        logEvent(name, bundle)
    }

    /** How many days have passed since the first launch, kept as a user property. */
    @JvmStatic
    fun setRetentionDay(days: Int) {
        firebaseAnalytics.setUserProperty("retention_day", days.toString())
    }

    /** A completed purchase, logged under [eventName] with what was bought. */
    fun trackPurchase(eventName: String, sourceId: String?, chapterId: Int, bookId: Int) {
        val bundle = Bundle()
        bundle.putString("source_id", sourceId)
        bundle.putInt("chapter_id", chapterId)
        bundle.putInt("story_id", bookId)
        logEvent(eventName, bundle)
    }
}
