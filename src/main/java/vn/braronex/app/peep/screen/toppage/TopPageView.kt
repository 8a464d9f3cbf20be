package vn.braronex.app.peep.screen.toppage

import app.model.BaseSection
import app.model.Carousel
import app.model.SubMenuBar
import app.model.VideoAdCount
import app.mvp.BaseView
import app.mvp.View2
import model.NoticeMessage
import popular.PopularTab
import vn.braronex.app.peep.api.entity.Banner
import vn.braronex.app.peep.api.entity.GetBonus
import vn.braronex.app.peep.api.entity.Story

/**
 * A top page (manga or novel) as its presenter sees it; it also takes the taps of its rows.
 */
interface TopPageView : BaseView, TopPageCallback {

    /** The cached or loaded settings of the page: the bonus icons. */
    fun onNoticeLoaded(notice: VideoAdCount)

    /** The notice bar; null hides it. */
    fun showNoticeMessage(notice: NoticeMessage?)

    /** The time left until the next bonus, and the bonuses of the bonus dialog. */
    fun showRemainingTime(list: List<GetBonus>?)

    fun setBonusList(list: List<GetBonus>)

    fun setDailyBonusVisible(visible: Boolean)

    fun onPreload()

    fun updateContent(
        isRefreshed: Boolean,
        carousels: ArrayList<Carousel>,
        latestUpdates: SubMenuBar?,
        latestUpdateAds: Banner?,
        genres: ArrayList<BaseSection>,
        hasQuest: Boolean,
        hasFreeCampaign: Boolean,
        hasFreeTicket: Boolean,
    )

    /** The badge of one sub menu (quest, gift tickets) and its count. */
    fun updateAdapterCount(hasQuest: Boolean, freeCampaignCount: Int)

    fun updateAdapterItem(hasFreeCampaign: Boolean, freeTicketCount: Int)

    fun clearAdapter()

    fun scrollToTop()

    fun stopRefreshing()

    fun stopRefreshingAfterError()

    fun stopRefreshingSilently()

    // The video reward opened from the bonus dialog.

    fun showRentalTicketDialog(bonus: GetBonus, typeStart: String?)

    fun clearBonusDialog()

    fun resetBonusDialog()

    fun releaseBonusDialog()

    fun releaseBonusAds()

    fun onLoadFailed()

    // Screens the presenter opens.

    fun openTopicList()

    fun openQuestActivity()

    fun openNewStories()

    fun selectTab(tab: PopularTab)

    fun openPopular()

    /** My List, on its gift ticket page (the manga page; the novel page has none). */
    fun openHomeMenu() {}

    /** A story to open from the page, with the source it is tracked under (StoryActionHandler kind 17). */
    fun showStory(story: Story, source: String) = openStoryCover(story, source)

    /** The page's settings could not be loaded (LambdaDispatcher2 kind 4): the refresh ends as after an error. */
    fun reload(settings: Any?) = stopRefreshingAfterError()

    // The name the page's Java callback calls
    /** The top page's content: the carousel, the sub menu and the sections. */
    fun updateSubMenu(
        isRefreshed: Boolean,
        carousels: ArrayList<Carousel>,
        latestUpdates: SubMenuBar?,
        latestUpdateAds: Banner?,
        genres: ArrayList<BaseSection>,
        hasQuest: Boolean,
        hasFreeCampaign: Boolean,
        hasFreeTicket: Boolean,
    ) = updateContent(isRefreshed, carousels, latestUpdates, latestUpdateAds, genres, hasQuest, hasFreeCampaign, hasFreeTicket)
}
