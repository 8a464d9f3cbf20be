package vn.braronex.app.peep.screen.toppage

import android.os.Bundle
import app.util.AnalyticsHolder
import vn.braronex.app.peep.api.entity.Banner
import vn.braronex.app.peep.api.entity.Notification
import vn.braronex.app.peep.api.entity.Story
import java.util.ArrayList

/**
 * Taps in the rows of a top page (its list adapter and row holders report to the page).
 */
interface TopPageCallback {

    /** A story of a section; the other values say where it was tapped, for analytics. */
    fun openStory(
        story: Story?,
        notification: Notification?,
        sectionOrder: Int?,
        contentOrder: Int?,
        section: String,
        sectionType: String?,
        bannerId: String?,
        keywordId: Int?,
        category: String?,
    )

    fun openStoryDetail(story: Story, section: String?)

    fun openStoryCover(story: Story?, coverTrackingType: String)

    fun openSectionStories(storyList: ArrayList<Story>, title: String, viewAllPath: String?)

    fun openBanner(item: Banner)

    fun openLink(url: String)

    fun openUrl(url: String)

    fun openUrlInApp(url: String)

    fun openNoticeUrl(url: String?)

    /** A notice of the carousel or the notice bar; result is where it was tapped. */
    fun openNotification(url: String?, result: String?)

    /** A keyword of a link area. */
    fun openSearchResult(keyword: String?, option: String?)

    // The sub menu.

    fun openQuestReward()

    fun openLeaderboard()

    fun openRankingTab()

    fun openPopularTab()

    /** The search page of the home screen (the novel page's search icon). */
    fun openSearchTab() {}

    /**
     * The stories of a section (or of a ranking page) came into view: reported to analytics as a
     * shown list, with the section's title and type and the ids of its stories.
     */
    fun onStoriesShown(stories: List<Story>, title: String?, type: String) {
        val bundle = Bundle()
        bundle.putString("item_list_name", title)
        bundle.putString("section_type", type)
        bundle.putString("story_ids", stories.joinToString(",") { it.id.toString() })
        AnalyticsHolder.logEvent("view_item_list", bundle)
    }

    // The names the rows' Java click callbacks call

    /**
     * A story tapped in a row opens (the row callbacks log the tap apart, through [logClick]);
     * [section] names the row (home, home_ranking, ...).
     */
    fun onStoryClick(story: Story, section: String) = openStoryDetail(story, section)

    /** A link of a link area. */
    fun onLinkClick(url: String) = openLink(url)

    /** A tap on the notice [notificationId] of the row [section], reported to analytics. */
    fun logClick(notificationId: Int?, section: String) {
        val bundle = Bundle()
        bundle.putString("content_type", section)
        bundle.putString("item_id", notificationId?.toString())
        AnalyticsHolder.logEvent("select_content", bundle)
    }

    /** [logClick], under the name the carousel's notice callback calls it by. */
    fun `openNotification$default`(
        story: Story?,
        notification: Notification?,
        sectionOrder: Int?,
        contentOrder: Int?,
        section: String,
        sectionType: String?,
        bannerId: String?,
        keywordId: Int?,
        category: String?,
        mask: Int,
        marker: Any?,
    ) = logClick(story, notification, sectionOrder, contentOrder, section, sectionType, bannerId, keywordId, category, mask, marker)

    // The row taps under the names the Java click handlers use
    /** A genre banner: its link opens. */
    fun onBannerClick(url: String) = openLink(url)

    /** A banner of the carousel: it opens. */
    fun onBannerClick(banner: Banner) = openBanner(banner)

    /** The ranking row: the popular tab opens. */
    fun onRankingClick() = openPopularTab()

    /**
     * openStory as the tap log of a row (no story), with the default-argument mask of a Kotlin
     * call: each nullable argument whose bit is set in [mask] takes null.
     */
    fun logClick(
        story: Story?, notification: Notification?, sectionOrder: Int?, contentOrder: Int?, section: String,
        sectionType: String?, bannerId: String?, keywordId: Int?, category: String?, mask: Int, marker: Any?
    ) = openStory(
        if (mask and 1 != 0) null else story, if (mask and 2 != 0) null else notification,
        if (mask and 4 != 0) null else sectionOrder, if (mask and 8 != 0) null else contentOrder, section,
        if (mask and 32 != 0) null else sectionType, if (mask and 64 != 0) null else bannerId,
        if (mask and 128 != 0) null else keywordId, if (mask and 256 != 0) null else category
    )

    companion object {
        /** [logClick] of [callback], for Java callers that reach it through the companion. */
        fun logClick(
            callback: TopPageCallback, story: Story?, notification: Notification?, sectionOrder: Int?, contentOrder: Int?,
            section: String, sectionType: String?, bannerId: String?, keywordId: Int?, category: String?, mask: Int, marker: Any?
        ) = callback.logClick(story, notification, sectionOrder, contentOrder, section, sectionType, bannerId, keywordId, category, mask, marker)
    }

    // Members the Java callbacks call
    /** The ranking row, under the name the ranking row's Java click callback calls. */
    fun onRankingClicked() = onRankingClick()
}
