/*
 * Drives the story cover screen: it holds the current Story, reacts to taps and bus events, sends
 * StoryApi and AccountApi requests, and hands each result to a handler object built with this
 * presenter and a small kind number. showStoryPage must run first, because story is lateinit and
 * almost every method reads it; attachView then fills the screen through hideRetry. Many tap
 * actions share the busy flag: lockBriefly or a direct assignment sets it, and guarded methods
 * return at once while it is set. Requests and timers are kept in disposables, so the clear in
 * showStoryPage cancels them all. requestId links screens opened from here to the bus events 34
 * and 47 that come back.
 */
package vn.braronex.app.peep.screen.story.base.cover

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.prefs.ForwardingConsumer
import app.prefs.ViewForwardingConsumer
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import chapterevent.DetailedChapterMessage
import app.home.CallbackFactory
import app.mvp.BasePresenter
import app.mvp.View2
import app.util.AnalyticsHolder
import app.util.AsyncRunner
import jp.peep.app.R
import app.story.cover.ChapterLoadHandler
import app.story.cover.CoverResultHandler
import app.story.cover.CoverShowHandler
import app.story.cover.CoverStatusHandler
import app.story.cover.CoverStoryLoadHandler
import app.story.cover.CoverStoryRestoreHandler
import app.story.cover.CoverStoryResultBuilder
import app.story.cover.ResultBinder
import app.story.cover.StoryCoverView
import app.story.cover.StringFunctionAdapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import app.AppContainer
import app.model.ChapterItem
import app.model.ReadMethod
import vn.braronex.app.peep.api.dto.ChapterIdDTO
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import app.peep.mapper2.StoryMapper
import app.event.EventBusHolder
import app.event.EventMessage
import app.callback2.ChoiceCallback
import java.util.concurrent.TimeUnit

/**
 * Implements StoryCoverContract over a StoryCoverView; view may be null at any time, so every
 * screen call goes through a null check or a safe call.
 */
class StoryCoverPresenter(context: Context) : BasePresenter<StoryCoverView>(
    context
), StoryCoverContract {
    @JvmField
    val repository: StoryApi
    @JvmField
    val prefs: AccountApi
    /**
     * Reading it before showStoryPage assigns it throws UninitializedPropertyAccessException; Java
     * callers see the getter as requireStory.
     */
    @get:JvmName("requireStory")
    lateinit var story: Story
    /**
     * Gate for tap actions; within this class only showStoryPage sets it back to false.
     */
    @JvmField
    var busy: Boolean = false
    /**
     * Compared with the tag of reward events (34) and the request code of chapter events (47) in
     * handleEvent; only events with screen code or source 5 and a matching id are acted on.
     */
    var requestId: Int
    /**
     * Set by showDialogMessage; showUnlock uses it to pick the label passed to the purchase
     * dialog.
     */
    @JvmField
    var buttonMode: Boolean = false
    /**
     * When null, openChapter loads reading progress first; when set, its status is copied onto the
     * story, and its isCompleted flag decides whether user status is fetched again after a chapter
     * change.
     */
    @JvmField
    var accessState: ChapterItem? = null
    /**
     * Last chapter given to showChapter, null allowed; hideCover passes it on.
     */
    var selectedChapter: DetailedChapter? = null
    /**
     * refresh sends its id, or -1 when it is null; onBack loads its meta only when it is set.
     */
    @JvmField
    var pendingChapter: DetailedChapter? = null

    /**
     * Limits showCoverLoading to one timer at a time.
     */
    @JvmField
    var timerStarted = false
    /**
     * Lets showBanner and hideBanner cancel the cover timer without clearing other requests.
     */
    @JvmField
    var timerSubscription: Disposable? = null

    /**
     * Both services come from AppContainer once per presenter; requestId stays -1 until hideLikes
     * draws one or showBonus sets one.
     */
    init {
        this.prefs = AppContainer.prefs()
        this.repository = AppContainer.repository()
        this.requestId = -1
    }

    // Sets the busy flag and schedules a one-second timer.
    fun lockBriefly() {
        // The flag is set before the timer starts, so a second tap is already rejected.
        busy = true
        // After one second the tick arrives on the main thread and goes to a forwarding consumer
        // around a ChapterLoadHandler of kind 2; since it sits in disposables, showStoryPage
        // cancels a pending tick.
        disposables.add(
            Observable.timer(
                1000L,
                TimeUnit.MILLISECONDS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    ViewForwardingConsumer(ChapterLoadHandler(this, 2), 7),
                )
        )
    }

    override fun showPurchase() {
        // The banner click is tracked only when the tap gets past the busy check.
        if (this.busy) {
            return
        }
        lockBriefly()
        AnalyticsHolder.trackBannerClick(story)
        // CCI banners open their target together with the story; other banners are shown from the
        // banner alone. With no view, both branches do nothing after tracking.
        if (story.banner.isBannerCCI()) {
            val storyCoverView: StoryCoverView? = view
            if (storyCoverView != null) {
                storyCoverView.showBannerTarget(
                    story.banner,
                    story
                )
                return
            }
            return
        }
        val storyCoverView2: StoryCoverView? = view
        if (storyCoverView2 != null) {
            storyCoverView2.showBanner(story.banner)
        }
    }

    override fun hidePurchase() {
        // Shows the loader, then fetches the current user; the result goes to a ChapterLoadHandler
        // of kind 1.
        view?.showLoading()
        AsyncRunner.addTo(
            AsyncRunner.subscribeWithHandler(
                prefs.fetchCurrentUser(), ChapterLoadHandler(this, 1)
            ), disposables
        )
    }

    override fun setLoading(z: Boolean) {
        // z picks one of two pairs of preference writes, keyed by the story id as text, and each
        // pair chooses its write from a preference check; then bus event 28 is posted for true or
        // 25 for false, with the story id as payload.
        if (z) {
            if (prefs.isEmailRegistered(story.id.toString())) {
                prefs.setNickCode(story.id.toString())
            } else {
                prefs.setNotice(story.id.toString())
            }
            val storyId = story.id
            // The bus holder is created and stored on first use; the same lazy pattern repeats
            // wherever this class posts.
            var eventBus = EventBusHolder.instance
            if (eventBus == null) {
                eventBus = EventBusHolder()
                EventBusHolder.instance = eventBus
            }
            eventBus.post(
                EventMessage(
                    28,
                    storyId
                )
            )
        } else {
            if (prefs.checkPassword(story.id.toString())) {
                prefs.setUserToken(story.id.toString())
            } else {
                prefs.setTheme(story.id.toString())
            }
            val storyId = story.id
            var eventBus = EventBusHolder.instance
            if (eventBus == null) {
                eventBus = EventBusHolder()
                EventBusHolder.instance = eventBus
            }
            eventBus.post(
                EventMessage(
                    25,
                    storyId
                )
            )
        }
    }

    override fun getStory(): Story? {
        // Returns the lateinit story, so before showStoryPage it throws instead of returning null.
        return story
    }

    override fun handleEvent(i: Int, obj: Any?) {
        // Dispatch by bus code: 0 reloads the story, 3 updates the my-list flag, 24 refreshes
        // purchase state, 34 handles reward video status and 47 an opened chapter; any other code
        // is ignored.
        if (i == 0) {
            loadStoryInfo()
        } else if (i != 3) {
            if (i != 24) {
                if (i != 34) {
                    if (i == 47) {
                        val resultEvent: DetailedChapterMessage?
                        if (obj is DetailedChapterMessage) {
                            resultEvent = obj
                        } else {
                            resultEvent = null
                        }
                        // Only chapter results from source 5 that carry this presenter's requestId
                        // are used, so results asked for by another screen are skipped.
                        if (resultEvent != null && resultEvent.source == 5 && requestId == resultEvent.requestCode) {
                            view?.hideContent()
                            onResultReceived(resultEvent.chapter)
                        }
                    }
                } else {
                    val rewardEventData: VideoRewardActivity.RewardEventData?
                    if (obj is VideoRewardActivity.RewardEventData) {
                        rewardEventData = obj
                    } else {
                        rewardEventData = null
                    }
                    // Reward events are matched the same way; the status string picks one view
                    // call, and any unknown status falls to hideEmpty.
                    if (rewardEventData != null && rewardEventData.screenCode == 5 && requestId == rewardEventData.tag) {
                        when (rewardEventData.status) {
                            "time_out" -> view?.showRetry()
                            "prepare" -> view?.showNoNetwork()
                            "play" -> view?.hideErrorDialog()
                            "close" -> view?.showLockedState()
                            "watched" -> view?.showEmpty()
                            else -> view?.hideEmpty()
                        }
                    }
                }
            } else {
                val storyCoverView: StoryCoverView? = view
                // Ticket ownership and age verification are read fresh on each event 24.
                storyCoverView?.setPurchaseState(
                    story.hasTicket(),
                    prefs.isAgeVerified()
                )
            }
        } else {
            val list2: List<*>?
            if (obj is List<*>) {
                list2 = obj
            } else {
                list2 = null
            }
            // The payload is [storyId, inMyList], and a wrong type gives -1 or false. For example,
            // [42, true] with story.id 42 sets isInMyList and redraws the screen; [7, true]
            // changes nothing.
            if (list2 != null) {
                val nVar2: Int = (list2.get(0) as? Int) ?: -1
                val bVar: Boolean = (list2.get(1) as? Boolean) ?: false
                if (story.id == nVar2) {
                    story.isInMyList = bVar
                    view?.showReviews(story)
                }
            }
        }
    }

    override fun refresh() {
        // Unlimited accounts skip the refresh entirely.
        if (isCoverVisible()) {
            return
        }
        view?.hideContent()
        view?.showLoading()
        // Novels ask for chapter permission and other stories unlock the chapter; both send the
        // pending chapter's id, or -1 when none is pending, and each goes to a different handler.
        if (story.isNovel) {
            val n: Int
            val detailedChapter: DetailedChapter? = pendingChapter
            if (detailedChapter != null) {
                n = detailedChapter.id
            } else {
                n = -1
            }
            AsyncRunner.addTo(
                AsyncRunner.subscribeWithHandler(
                    repository.getChapterPermission(
                        n
                    ), CoverStoryLoadHandler(this, 1)
                ), disposables
            )
            return
        }
        val n2: Int
        val detailedChapter2: DetailedChapter? = pendingChapter
        if (detailedChapter2 != null) {
            n2 = detailedChapter2.id
        } else {
            n2 = -1
        }
        AsyncRunner.addTo(
            AsyncRunner.subscribeWithHandler(
                repository.unlockChapter(
                    ChapterIdDTO(
                        n2
                    )
                ), CoverShowHandler(this, 0)
            ), disposables
        )
    }

    fun refreshButtons() {
        // The ticket shows only for download-only accounts on stories that have a ticket, and then
        // the refreshing state is left as it is; otherwise the ticket hides and refreshing follows
        // the terms flag.
        if (prefs.isDownloadOnly()) {
            if (story.hasTicket()) {
                view?.setTicketVisible(true)
                return
            }
        }
        view?.setTicketVisible(false)
        view?.setRefreshing(prefs.isTermsAccepted())
    }

    fun onChapterChanged(chapter: DetailedChapter, z: Boolean) {
        // showChapter stores the chapter, moves the story's marker and reloads story info; the
        // comment area is redrawn only when z is false.
        showChapter(chapter)
        if (!z) {
            view?.showComment(
                story,
                chapter.id,
                chapter.uuid
            )
        }
        view?.showChapterSummary(
            story,
            chapter
        )
        val storyId = story.id
        val uuid = story.uuid
        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        // Event 29 carries [storyId, uuid] as a list.
        eventBus.post(
            EventMessage(
                29,
                listOf(
                    storyId,
                    uuid
                )
            )
        )
        // User status is fetched again, without the busy flag, only when access state exists and
        // is not completed, the story has never been read, and a signed-in account is not
        // unlimited; a null account skips it.
        if (accessState != null && !accessState!!.isCompleted) {
            if (!story.hasReadHistory) {
                val account = prefs.getAccount()
                if (account != null && !account.isUnlimited) {
                    fetchUserStatus(false)
                }
            }
        }
    }

    override fun showRetry() {
        if (busy) {
            return
        }
        lockBriefly()
        val storyCoverView: StoryCoverView? = view
        if (storyCoverView != null) {
            storyCoverView.clearList()
        }
    }

    override fun showChapter(detailedChapter: DetailedChapter?) {
        selectedChapter = detailedChapter
        // With no chapter, the comment area falls back to the marker's stored chapter and nothing
        // is reloaded.
        if (detailedChapter == null) {
            view?.showComment(
                story,
                story.marker.chapterId,
                story.marker.chapterUuid
            )
            return
        }
        // The marker is updated before loadStoryInfo, so the story passed to updateStory already
        // carries the new position.
        story.marker.chapterId = detailedChapter.id
        story.marker.chapterUuid = detailedChapter.uuid
        loadStoryInfo()
    }

    override fun showCoins(detailedChapter: DetailedChapter) {
        if (busy) {
            return
        }
        lockBriefly()
        view?.showLoading()
        // Novels load chapter info and other stories load chapter unlock data, each keyed by the
        // chapter id and answered by a different handler.
        if (story.isNovel) {
            AsyncRunner.addTo(
                AsyncRunner.subscribeWithHandler(
                    repository.getChapterInfo(
                        detailedChapter.id
                    ), CoverStoryLoadHandler(this, 3)
                ), disposables
            )
            return
        }
        AsyncRunner.addTo(
            AsyncRunner.subscribeWithHandler(
                repository.getChapterUnlock(
                    detailedChapter.id
                ), CoverStatusHandler(this, 3)
            ), disposables
        )
    }

    override fun showAnimationCover(str: String?, animationCoverImage: AnimationCoverImage?) {
        if (busy) {
            return
        }
        lockBriefly()
        val storyCoverView: StoryCoverView? = view
        // Null text becomes an empty string and a null image becomes the mapper's default, so the
        // view always gets non-null values.
        storyCoverView?.showCover(
            str ?: "",
            animationCoverImage ?: StoryMapper.defaultAnimationCoverImage
        )
    }

    override fun showStoryPage(
        story: Story,
        i: Int,
        i2: Int,
        z: Boolean
    ) {
        // Resets per-story state: clearing disposables cancels pending requests and both timers,
        // so the flags are reset here by hand; the story is assigned last.
        busy = false
        disposables.clear()
        timerStarted = false
        this.story = story
    }

    override fun setPage(i: Int) {
        // Any tab other than 0 is logged to analytics and to the debug log with the story id and
        // uuid.
        if (i != 0) {
            val bundle: Bundle = Bundle()
            bundle.putInt(
                "story_id",
                story.id
            )
            bundle.putString(
                "story_uuid",
                story.uuid
            )
            AnalyticsHolder.firebaseAnalytics.logEvent("story_cover_premium_tab_tapped", bundle)
            Logger2.tag("Firebase-Event").log(
                listOf(
                    "Event: ",
                    "story_cover_premium_tab_tapped",
                    " </br> +++++ Extra data: ",
                    bundle
                ).joinToString("")
            )
        }
        // Tab 0 turns liked on; following is set the same way, but only when accessState exists
        // and the account is not unlimited (a null account counts as not unlimited).
        view?.setLiked(i == 0)
        if (accessState != null) {
            val account = prefs.getAccount()
            if (!(account != null && account.isUnlimited)) {
                view?.setFollowing(i == 0)
            }
        }
    }

    override fun showEmpty() {
        if (busy) {
            return
        }
        // Sets busy without the one-second timer; within this class nothing but showStoryPage
        // clears it. The status callback receives true.
        busy = true
        fetchUserStatus(true)
    }

    /** The screen's progress indicator (with no cover lock, unlike [hideLoading]). */
    override fun showProgress() {
        view?.showProgress()
    }

    override fun hideLoading() {
        if (busy) {
            return
        }
        // Same brief lock as the other taps, then the view's progress indicator.
        lockBriefly()
        val storyCoverView: StoryCoverView? = view
        if (storyCoverView != null) {
            storyCoverView.showProgress()
        }
    }

    override fun showLikes() {
        // Analytics is switched to the opposite of age verification, then event 24 is posted with
        // no payload; 24 is also the code on which handleEvent refreshes purchase state.
        if (prefs.isAgeVerified()) {
            prefs.setAnalyticsOn(false)
        } else {
            prefs.setAnalyticsOn(true)
        }
        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        eventBus.post(EventMessage(24, null))
    }

    override fun openChapter(detailedChapter: DetailedChapter?) {
        // Without access state, reading progress loads first and the chapter travels with the
        // handler. With it, the access status is copied onto the story before the view opens the
        // chapter, which may be null.
        if (accessState == null) {
            AsyncRunner.addTo(
                AsyncRunner.subscribeWithHandler(
                    repository.getReadingProgress(
                        story.id
                    ), CoverStoryResultBuilder(this, detailedChapter, 1)
                ), disposables
            )
            return
        }
        story.accessStatus = accessState!!.status
        view?.hideLoading()
        view?.showChapter(
            detailedChapter,
            story
        )
    }

    override fun hideLikes() {
        if (busy) {
            return
        }
        lockBriefly()
        // Draws a fresh id from 1 to 10000 inclusive and hands it to the view; later bus events 34
        // and 47 must carry this id to be acted on.
        requestId = (1..10000).random()
        view?.showTabPosition(requestId)
    }

    override fun showDialogMessage(i: Int, chapterUuid: String, z: Boolean) {
        // buttonMode is recorded before the request so that showUnlock can pick its label later;
        // only the chapter id is sent.
        buttonMode = z
        view?.showLoading()
        disposables.add(
            AsyncRunner.subscribeWithHandler(
                repository.getChapterDetailById(
                    i
                ), CoverResultHandler(this, 1)
            )
        )
    }

    override fun isCoverVisible(): Boolean {
        val account = prefs.getAccount()
        // True only for a signed-in unlimited account; a null account gives false.
        if (account == null || !account.isUnlimited) {
            return false
        }
        return true
    }

    override fun updateStory(story2: Story) {
        // Uses the passed story, not the stored one: if it has read history, the continue label is
        // chosen over the start label.
        view?.showPageNumber(
            if (story2.hasReadHistory) R.string.continue_reading else R.string.start_reading
        )
    }

    override fun hideEmpty() {
        val storyCoverView: StoryCoverView? = view
        if (storyCoverView != null) {
            // The premium flag is true for premiumType "premium" or "complete_premium" and false
            // for any other value.
            storyCoverView.showRewardMessage(
                story.premiumType == "premium" || story.premiumType == "complete_premium",
                story.uuid,
                story.id
            )
        }
    }

    override fun showCoverLoading() {
        // After one second the tick goes to a forwarding consumer around CoverResultHandler kind
        // 2.
        if (this.timerStarted) {
            return
        }
        this.timerStarted = true
        val subscribe: Disposable =
            Observable.timer(
                1000L,
                TimeUnit.MILLISECONDS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ForwardingConsumer(CoverResultHandler(this, 2), 14),
                )
        // Stored on its own as well as in disposables, so showBanner and hideBanner can cancel
        // just this timer.
        this.timerSubscription = subscribe
        this.disposables.add(subscribe)
    }

    override fun showBonuses() {
        // Same story update as loadStoryInfo and showStory; only the handler,
        // CoverStoryLoadHandler kind 0, differs.
        AsyncRunner.addTo(
            AsyncRunner.subscribeWithHandler(
                repository.updateStory(story), CoverStoryLoadHandler(this, 0)
            ), disposables
        )
    }

    override fun hideCover() {
        if (busy) {
            return
        }
        lockBriefly()
        // selectedChapter may be null when no chapter was chosen or when showChapter received
        // null.
        view?.showNextChapter(selectedChapter)
    }

    fun onChapterUnlocked(
        detailedChapter: DetailedChapter?,
        novelChapter: NovelChapter?
    ) {
        // Repeats the end of onChapterChanged: it shows the chapter, posts event 29 and may fetch
        // user status again under the same conditions; novelChapter may be null, as it is from
        // onResultReceived.
        val storyCoverView: StoryCoverView? = view
        if (storyCoverView != null) {
            storyCoverView.showNovelChapter(
                story,
                detailedChapter,
                novelChapter
            )
        }
        val storyId = story.id
        val uuid = story.uuid
        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        eventBus.post(
            EventMessage(
                29,
                listOf(
                    storyId,
                    uuid
                )
            )
        )
        if (accessState != null && !accessState!!.isCompleted) {
            if (!story.hasReadHistory) {
                val account = prefs.getAccount()
                if (account != null && !account.isUnlimited) {
                    fetchUserStatus(false)
                }
            }
        }
    }

    override fun showBonus(i: Int) {
        // Lets an outside caller set the id that events 34 and 47 are matched against, replacing
        // any id drawn by hideLikes.
        requestId = i
    }

    override fun attachView(view: StoryCoverView) {
        // hideRetry reads story, so showStoryPage must be called before attachView.
        this.view = view as StoryCoverView
        hideRetry()
    }

    override fun hideRetry() {
        val storyCoverView: StoryCoverView? = view
        if (storyCoverView != null) {
            // The premium and unlimited flags are false when no account is stored.
            storyCoverView.showStoryInfo(
                story,
                prefs.getAccount()?.isPremium ?: false,
                prefs.getAccount()?.isUnlimited == true
            )
        }
        view?.setPurchaseState(story.hasTicket(), prefs.isAgeVerified())
        view?.showLoading()
        view?.showStoryDetail(story)
        // Banner views are tracked only for banners with a non-empty id.
        if (story.banner.id.length > 0) {
            AnalyticsHolder.trackBannerView(story)
        }
    }

    override fun openMarkerChapter() {
        // Opens the story's saved position through showDialogMessage with buttonMode true.
        val marker = story.marker
        showDialogMessage(marker.chapterId, marker.chapterUuid, true)
    }

    override fun showStory(story: Story) {
        // Updates the given story, which may differ from the stored one; the answer goes to
        // CoverStatusHandler kind 0.
        AsyncRunner.addTo(
            AsyncRunner.subscribeWithHandler(
                repository.updateStory(story),
                CoverStatusHandler(this, 0)
            ), disposables
        )
    }

    override fun showMenu() {
        // A story already in my list just shows the notice, before the busy check, so this works
        // even while busy.
        if (story.isInMyList) {
            view?.showAddedToMyList()
            return
        }
        if (busy) {
            return
        }
        // busy is set directly, with no timer, before the state request.
        busy = true
        // Analytics is skipped for story id -1, but the request is still sent.
        if (story.id != -1) {
            val bundle: Bundle = bundleOf(
                "story_id" to
                story.id,
                "location" to
                "表紙"
            )
            AnalyticsHolder.firebaseAnalytics.logEvent("add_mylist", bundle)
            Logger2.tag("Firebase-Event").log(
                listOf(
                    "Event: ",
                    "add_mylist",
                    " </br> +++++ Extra data: ",
                    bundle
                ).joinToString("")
            )
        }
        disposables.add(
            AsyncRunner.subscribeWithHandler(
                repository.getStoryState(story.id, true),
                ResultBinder(this, 0)
            )
        )
    }

    override fun onBack() {
        // Profile settings and yen status load together. A yen failure is replaced by a default
        // CM0YenStatus so the pair still arrives, while a profile failure fails the whole zip.
        AsyncRunner.addTo(
            AsyncRunner.subscribeWithHandler(
                Single.zip(
                    prefs.getProfileSettings(),
                    repository.getYenStatus(story.id).onErrorReturn { CM0YenStatus() },
                    StringFunctionAdapter(CallbackFactory.PAIR_VIDEO_AD_STATUS, 0)
                ), CoverResultHandler(this, 0)
            ), disposables
        )
        val detailedChapter: DetailedChapter? =
            pendingChapter
        // Chapter meta loads only when a chapter is pending.
        if (detailedChapter != null) {
            AsyncRunner.addTo(
                AsyncRunner.subscribeWithHandler(
                    repository.getChapterMeta(detailedChapter.id),
                    CoverStoryResultBuilder(
                        this,
                        detailedChapter,
                        0
                    )
                ), disposables
            )
        }
    }

    fun loadStoryInfo() {
        // Sends the stored story, with any marker set by showChapter, to the update call; event 0,
        // showChapter and reload all reach it.
        AsyncRunner.addTo(
            AsyncRunner.subscribeWithHandler(
                repository.updateStory(story), ChapterLoadHandler(this, 0)
            ), disposables
        )
    }

    fun fetchUserStatus(z: Boolean) {
        // z is carried into the ChoiceCallback: showEmpty passes true and the chapter paths pass
        // false.
        disposables.add(
            AsyncRunner.subscribeWithHandler(
                repository.getChapterUpdate(
                    story.id
                ), ChoiceCallback(this, z, 2)
            )
        )
    }

    override fun showChapterDialog(
        chapter: DetailedChapter,
        readMethod: ReadMethod,
        z: Boolean
    ) {
        if (busy) {
            return
        }
        lockBriefly()
        // z picks the button label over the list label, and a read method type of "consumable"
        // picks the first plan label; any other type picks the second.
        var howMethod: String?
        if (z) {
            howMethod = "表紙 - ボタン"
        } else {
            howMethod = "表紙 - 話一覧"
        }
        var planText: String?
        if (readMethod.type == "consumable") {
            planText = "従量"
        } else {
            planText = "トライアル"
        }
        view?.showChapterTitle(
            chapter,
            howMethod,
            planText
        )
    }

    override fun showNext() {
        if (busy) {
            return
        }
        // busy is set without a timer before the progress is deleted.
        busy = true
        disposables.add(
            AsyncRunner.subscribeWithHandler(
                repository.deleteStoryProgress(
                    story.id
                ), ResultBinder(this, 1)
            )
        )
    }

    override fun showError() {
        // Skipped while busy; otherwise it locks briefly and shows the error message.
        if (!busy) {
            lockBriefly()
            val storyCoverView: StoryCoverView? = view
            if (storyCoverView != null) {
                storyCoverView.showErrorMessage()
            }
        }
    }

    override fun showUnlock(chapter: DetailedChapter) {
        val bVar: Boolean
        val intValue: Int
        val intValue2: Int
        val account = prefs.getAccount()
        // Stars count as 0 when no account is stored.
        if (account != null) {
            intValue = account.profile.totalStars()
        } else {
            intValue = 0
        }
        intValue2 = chapter.starPrice
        // Affordable only when stars cover both starPrice and cost.amount. With 30 stars,
        // starPrice 20 and cost 40 the check fails, and the purchase dialog opens with price 20.
        if (intValue < intValue2 || intValue < chapter.cost.amount) {
            bVar = false
        } else {
            bVar = true
        }
        if (bVar) {
            view?.hideContent()
            view?.showLoading()
            // Novels fetch a chapter ticket and other stories a chapter bonus, both with the
            // loader shown and the content hidden.
            if (story.isNovel) {
                AsyncRunner.addTo(
                    AsyncRunner.subscribeWithHandler(
                        repository.getChapterTicket(
                            chapter.id
                        ), CoverStoryResultBuilder(
                            this,
                            chapter,
                            2
                        )
                    ), disposables
                )
                return
            }
            AsyncRunner.addTo(
                AsyncRunner.subscribeWithHandler(
                    repository.getChapterBonus(
                        chapter.id
                    ), ResultBinder(this, 2)
                ), disposables
            )
            return
        }
        val storyCoverView: StoryCoverView? = view
        if (storyCoverView != null) {
            // buttonMode from the last showDialogMessage picks the label; the price shown is
            // starPrice.
            storyCoverView.showPurchaseDialog(
                story,
                chapter,
                if (buttonMode) "表紙 - ボタン" else "表紙 - 話一覧",
                intValue2,
                "star不足"
            )
        }
    }

    override fun showChapterLock(
        chapter: DetailedChapter,
        z: Boolean
    ) {
        view?.hideContent()
        view?.showLoading()
        // z is passed on to the request; novels get a restore handler carrying the chapter, and
        // other stories get a ChapterLoadHandler of kind 5.
        if (story.isNovel) {
            AsyncRunner.addTo(
                AsyncRunner.subscribeWithHandler(
                    repository.getChapterStatus(
                        chapter.id,
                        z
                    ), CoverStoryRestoreHandler(
                        this,
                        chapter, 1
                    )
                ), disposables
            )
            return
        }
        AsyncRunner.addTo(
            AsyncRunner.subscribeWithHandler(
                repository.getChapterLock(
                    chapter.id, z), ChapterLoadHandler(this, 5)
            ), disposables
        )
    }

    override fun showBanner() {
        // Cancels the cover timer and clears timerStarted so showCoverLoading can start a new one;
        // hideBanner does the same before its own preference call.
        timerSubscription?.dispose()
        timerStarted = false

        prefs.promptUpdate()
        refreshButtons()
    }

    override fun hideBanner() {
        timerSubscription?.dispose()
        timerStarted = false

        prefs.clearBadges()
        refreshButtons()
    }

    override fun trackCover(trackingStoryCoverParam: TrackingStoryCoverParam) {
        // The screen name is set before the cover event is tracked.
        AnalyticsHolder.setCurrentScreen("story_cover_screen")
        AnalyticsHolder
            .trackStoryCover(
                story.id,
                trackingStoryCoverParam
            )
    }

    // The screen parts of the cover contract, passed on to the cover screen.

    override fun showLoading() {
        view?.showLoading()
    }

    override fun showMessage(message: String) {
        view?.showMessage(message)
    }

    override fun showEmptyState() {
        view?.showEmpty()
    }

    /**
     * Without a view, the screen counts as not ready and the layout id is 0.
     */
    override fun isReady(): Boolean = view?.isReady() ?: false

    override fun getLayoutId(): Int = view?.getLayoutId() ?: 0

    /** A chapter bought or rented on the store screen (bus event 47) opens. */
    fun onResultReceived(chapter: DetailedChapter) {
        // showChapter updates the marker and reloads; onChapterUnlocked then shows the chapter
        // with no novel text and posts event 29.
        showChapter(chapter)
        onChapterUnlocked(chapter, null)
    }

    // The retry of the cover (LambdaActionRunner kind 18): the story is loaded again.
    fun reload() = loadStoryInfo()
}
