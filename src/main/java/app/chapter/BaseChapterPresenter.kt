/*
 * Base presenter for the chapter reader: it checks whether a choice's star cost fits the balance,
 * drives sound through a three-player SoundPlayerManager, and logs analytics. soundPlayers and
 * ringerReceiver are created together by registerRingerReceiver, so until it runs every player
 * call is skipped by the null checks; releaseReceivers and releasePlayers undo them. Starting and
 * stopping playback each flip the account's analytics flag and post event 24, the same code whose
 * handleEvent case resets the players and refreshes the controls.
 */
package app.chapter

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import app.AppContainer
import app.peep.callbacks.DispatchCallback
import app.dispatch2.DispatchLambda
import app.dispatch2.LambdaFunction1Dispatcher
import app.event.EventMessage
import app.event.EventBusHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import logging.Logger2
import app.prefs.ViewForwardingConsumer
import io.reactivex.Flowable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import app.sound.SoundLambda
import app.model.UserProfile
import app.util.AnalyticsHolder
import app.util.SoundCache
import app.util.SoundPlayerManager
import com.bumptech.glide.Glide
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.dispatch.DetailScreen
import vn.braronex.app.peep.receiver.RingerModeStateChangeReceiver
import java.util.ArrayList
import java.util.concurrent.TimeUnit

abstract class BaseChapterPresenter<VC> (context: Context) : TextPresenter<VC>(context), ChapterPresenter<VC> where VC : ChapterView {
    val session = AppContainer.sessionApi()
    /**
     * Read once at construction from account; handleEvent case 0 replaces it.
     */
    @JvmField
    var currentUser: UserProfile? = account.getAccount()
    @JvmField
    var advertisement: DetailAdvertisement? = null
    var chapterIds: MutableList<Int> = ArrayList()
    var soundPlayers: SoundPlayerManager? = null
    val player: SoundPlayerManager?
        get() = soundPlayers
    var ringerReceiver: RingerModeStateChangeReceiver? = null

    /**
     * True only when the concrete subclass also implements DetailScreen; canPlayWithStars and
     * canPlayWithTickets both depend on it.
     */
    open fun isDetailScreen(): Boolean {
        return this is DetailScreen
    }

    override fun onChapterLoaded(chapter: DetailedChapter, hasToc: Boolean) {
        // Nothing required by default
    }

    override fun onChapterEnded() {}

    /**
     * Only checks the cost: on success it returns true without touching the balance; on failure it
     * shows the shortfall through showChoiceResult and returns false. Unlimited accounts always
     * pass.
     */
    override fun trySpendStars(question: Question, choice: Choice, freeQuestion: Boolean): Boolean {
        val currentUser = account.getAccount()
        if (currentUser != null && currentUser.isUnlimited) {
            return true
        }
        val profile = currentUser?.profile
        val stars = profile?.starBalance() ?: 0

        var costStar = 0
        var costStarType = ""
        var subCostStar = 0
        var subCostStarType = ""
        var title = ""
        var message = ""
        var result = true
        // currentChapter first records whether the primary cost is in stars; below it is reused
        // for whether both parts share one type.
        var currentChapter = choice.costType == CHOICE_STAR_TOKEN

        if (currentChapter) {
            costStar += choice.cost
            costStarType = CHOICE_STAR_TOKEN
        }

        // The secondary cost is charged only when freeQuestion is set or the question's status is
        // anything other than "unreached".
        val paidQuestion = freeQuestion || question.status != UNLOCK_TYPE_UNREACHED

        // The secondary star cost goes into costStar, not subCostStar, so the test below compares
        // the combined total.
        if (paidQuestion && choice.secondaryType == CHOICE_STAR_TOKEN) {
            costStar += choice.secondaryCost
            subCostStarType = CHOICE_STAR_TOKEN
        }

        // Example: cost 3 and secondary 2, both in stars, paid question, balance 4: costStar 5 >
        // 4, so the branch below shows them as 3 plus 2. With no star part costStar stays 0.
        if (costStar > stars) {

            currentChapter = choice.secondaryType == choice.costType && paidQuestion

            // Both parts share a type and the secondary counts, so the amounts are shown
            // separately again.
            if (currentChapter) {
                costStar = choice.cost
                subCostStar = choice.secondaryCost

                val swp = subCostStarType
                subCostStarType = costStarType
                costStarType = swp
            } else {
                // Here costStar already holds just the primary star cost, since the secondary was
                // either not in stars or not counted.
                if (CHOICE_STAR_TOKEN == costStarType) {
                    subCostStar = 0
                    subCostStarType = ""
                } else if (CHOICE_STAR_TOKEN == subCostStarType) {
                    // Only the secondary cost is in stars, so the total moves to the sub cost
                    subCostStar = costStar
                    costStar = 0
                    costStarType = ""

                } else {
                    costStar = 0
                    costStarType = ""
                    subCostStar = 0
                    subCostStarType = ""
                }
            }

            result = false
            title = "閲覧 - 分岐"
            message = "star不足"
        }

        if (!result) {
            view?.showChoiceResult(currentStory(), currentChapter().chapterId, currentChapter().uuid,
                    costStar, costStarType,
                    subCostStar, subCostStarType,
                    title, message)
        }

        return result
    }

    /**
     * The screen view is logged unconditionally; chapter_viewer needs a loaded chapter whose story
     * and chapter ids are both not -1.
     */
    override fun trackChapterScreen() {
        val screenName = "chapter_screen"
        AnalyticsHolder.logScreen(screenName)
        if (hasChapter()) {
            val sId = currentStory().storyId
            val sCid = currentChapter().chapterId
            if (sId != -1 && sCid != -1) {
                val bundle = Bundle()
                bundle.putInt("story_id", sId)
                bundle.putInt("chapter_id", sCid)
                AnalyticsHolder.logEvent("chapter_viewer", bundle)
            }
        }
    }

    fun startPlaybackFlow() {
        account.setAnalyticsOn(true) 
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        bus.post(EventMessage(24, null))
        onPlayRequested()
    }

    open fun onPlayRequested() {
    }

    override fun togglePlayback() {
        // account.isAgeVerified() picks the branch: true stops playback, false runs
        // startPlaybackFlow.
        if (account.isAgeVerified()) {
            stopPlayback()
        } else {
            startPlaybackFlow()
        }
    }

    /**
     * Logs the same data under two event names; a missing story, chapter or account is sent as
     * null, unlike sendAutoPlayEvent, which skips.
     */
    override fun logAutoPlaySettings(speed: String) {
        val storyId = if (hasStory()) currentStory().storyId else null
        val chapterId = if (hasChapter()) currentChapter().chapterId else null
        val accountId = account.getAccount()?.userId
        AnalyticsHolder.logAutoPlay("default_auto_play", storyId, chapterId, accountId, speed)
        AnalyticsHolder.logAutoPlay("auto_play", storyId, chapterId, accountId, speed)
    }

    /**
     * A second call unregisters the earlier receiver before registering another; any previous
     * player manager is released before being replaced.
     */
    fun registerRingerReceiver() {
        ringerReceiver?.let { context.unregisterReceiver(it) }
        // Any ringer mode change stops all playback.
        val callback = { stopPlayback() }
        ringerReceiver = RingerModeStateChangeReceiver(callback)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.media.RINGER_MODE_CHANGED")
        context.registerReceiver(ringerReceiver, intentFilter)

        soundPlayers?.releaseAll()
        // soundPlayers is created only here, so this must run before playSound, seekTo or the
        // resume and release calls do anything.
        soundPlayers = SoundPlayerManager(context)
    }

    /**
     * A null sound shows the error resource; when not age verified, the call only starts the
     * playback flow and doesn't play this sound.
     */
    override fun playSound(sound: String?, id: Int, autoRewind: Boolean) {
        if (sound == null) {
            view?.showErrorResource(id)
        } else if (account.isAgeVerified()) {
            soundPlayers?.play(SoundCache.getSoundPath(context, currentChapter().chapterId.toString(), sound), id, autoRewind, DispatchLambda(this, 18))
        } else {
            startPlaybackFlow()
        }
    }

    override fun releaseReceivers() {
        soundPlayers?.releaseAll()

        // Nulling the field keeps a repeated call from unregistering the receiver twice.
        if (ringerReceiver != null) {
            context.unregisterReceiver(ringerReceiver)
            ringerReceiver = null
        }
    }

    override fun handleEvent(what: Int, o: Any?) {
        super.handleEvent(what, o)
        when (what) {
            24 -> {
                soundPlayers?.reset()
                if (hasChapter()) {
                    view?.setPlayerControls(currentChapter().hasSound, account.isAgeVerified())
                }
            }
            0 -> {
                // A list payload sets currentUser to its first element if that is a UserProfile,
                // else null; other payloads leave it unchanged.
                val receivedData = o as? List<*>
                if (receivedData != null) {
                    currentUser = receivedData.firstOrNull() as? UserProfile
                }
                val profile = account.getAccount()
                if (profile != null) {
                    if (profile.isUnlimited) {
                        view?.showUnlimited(context.getString(R.string.title_unlimited), context.getString(R.string.title_unlimited))
                    } else {
                        val selectedIndex = profile.selectedIndex.toString()
                        val selected = profile.selectedIndex
                        val max = profile.maxCount

                        // The "/max" suffix shows only while selectedIndex ≤ maxCount: selected 3,
                        // max 5 gives "3" and "/5"; selected 6, max 5 gives "6" and "".
                        view?.showStarCount(selectedIndex,
                                if (selected <= max) "/$max" else "",
                                profile.profile.starBalance().toString())
                    }
                }

                // The restricted notice follows currentUser from the payload, which can differ
                // from the account read above.
                val wantsReward = currentUser

                if (wantsReward != null && wantsReward.isUnlimited) {
                    view?.showRestricted()
                }
            }
        }
    }

    override fun resumePlayers() {
        // isAutoPlayAllowed is false here, so this does nothing unless a subclass overrides it.
        if (isAutoPlayAllowed()) {
            soundPlayers?.let {
                // Clears the paused flag set by releasePlayers, then restarts each of the three
                // players that isn't already playing.
                it.paused = false

                if (!it.player1.isPlaying)
                    it.player1.start()
                if (!it.player2.isPlaying)
                    it.player2.start()
                if (!it.player3.isPlaying)
                    it.player3.start()
            }
        }
    }

    override fun sendAutoPlayEvent(speed: String) {
        val sId = if (hasStory()) currentStory().storyId else null
        val cId = if (hasChapter()) currentChapter().chapterId else null
        val uId = account.getAccount()?.userId

        if (sId != null && cId != null && uId != null) {
            val bundle = Bundle()
            bundle.putInt("story_id", sId)
            bundle.putInt("chapter_id", cId)
            bundle.putInt("user_id", uId)
            bundle.putString("speed", speed)
            AnalyticsHolder.firebaseAnalytics.logEvent("auto_play", bundle)
            Logger2.tag("Firebase-Event").write("Event: auto_play </br> +++++ Extra data: $bundle")
        }
    }

    open fun isAutoPlayAllowed(): Boolean {
        // Nothing required by default
        return false
    }

    override fun seekTo(position: Int) {
        soundPlayers?.seek(position)
    }

    /**
     * Mirror of startPlaybackFlow: stops view and players, turns the analytics flag off and posts
     * event 24.
     */
    override fun stopPlayback() {
        view?.stopAllSound()
        soundPlayers?.stopAll()
        account.setAnalyticsOn(false) 
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        bus.post(EventMessage(24, null))
    }

    override fun releasePlayers() {
        soundPlayers?.let { players ->

            Logger2.root.debug("setOnPreparedListener null")
            players.player1.setOnPreparedListener(null)
            players.player2.setOnPreparedListener(null)
            players.player3.setOnPreparedListener(null)

            players.paused = true

            if (players.player1.isPlaying) {
                players.player1.pause()
            }
            if (players.player2.isPlaying) {
                players.player2.pause()
            }
            if (players.player3.isPlaying) {
                players.player3.pause()
            }
            players.stopAll()
        }
    }

    override fun stopAllSound() {
        Logger2.root.debug("stopAllSound")
        soundPlayers?.stopAll()
    }

    fun canPlayWithStars(): Boolean {
        return account.isFollowing() && isDetailScreen()
    }

    fun canPlayWithTickets(): Boolean {
        return account.isSubscribed() && isDetailScreen()
    }

    /**
     * A finished tutorial allows only the ticket path, an unfinished one only the star path; if
     * that path's gate is false nothing happens.
     */
    override fun showAdOrReward() {
        if (account.isTutorialDone()) {
            if (canPlayWithTickets()) {
                view?.onAdRewardReady()
                account.clearCacheFlags()
            }
        } else if (canPlayWithStars()) {
            view?.showAdsFinished()
            account.syncSettings()
        }
    }

    /**
     * slotList keeps the slots as they were; the three slots then drop ids missing from stats and
     * take new ids in stats order into the first empty slot. Example: slots [a, b, c], stats [b,
     * d] gives slots [d, b, ""].
     */
    fun updateQueue(stats: List<String>, reset: Boolean) {
        soundPlayers?.let { players ->
            players.slotList.clear()
            players.slotList.addAll(players.slots)
            for (i in 0 until 3) {
                if (!stats.contains(players.slots[i])) {
                    players.slots[i] = ""
                }
            }
            for (id in stats) {
                if (!players.slots.contains(id)) {
                    for (i in 0 until 3) {
                        if (players.slots[i] == "") {
                            players.slots[i] = id
                            break
                        }
                    }
                }
            }
            if (reset) {
                // Previous preload and play subscriptions are disposed before a new preload is
                // scheduled.
                players.preloadDisposable?.dispose()
                players.playDisposable?.dispose()
                // The timer emits once after 50 ms, so SoundLambda kind 4 runs once; limit(10)
                // doesn't change that.
                players.preloadDisposable = Flowable
                        .timer(50L, TimeUnit.MILLISECONDS)
                        .limit(10L)
                        .subscribe(ViewForwardingConsumer(SoundLambda(players, 4), 18),
                                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)

            } else {
                players.cancelPending()
            }
        }
    }

    fun releaseFinishedPlayers() {
        soundPlayers?.run {
            val removePlayerAction = LambdaFunction1Dispatcher(this@BaseChapterPresenter, 25)

            // Walking indices from the end lets removeAt(i) run without shifting entries not yet
            // visited.
            for (i in sounds.indices.reversed()) {
                if (sounds[i].active) {
                    // Each active entry is announced through kind 25 with its id, then its player
                    // is reset, released and dropped.
                    removePlayerAction.invoke(sounds[i].id)

                    sounds[i].player?.reset()
                    sounds[i].player?.release()
                    sounds.removeAt(i)
                }
            }

        }
    }

    /**
     * Each image is requested once into Glide's disk cache; the memory cache is skipped, so
     * preloading doesn't fill memory.
     */
    fun preloadImages(images: List<String>) {
        for (image in images) {
            Glide.with(context)
                    .load(image)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload()
        }
    }

    companion object {
        const val CHOICE_STAR_TOKEN = "star"
        const val UNLOCK_TYPE_UNREACHED = "unreached"
    }

    // The accessors of the field made @JvmField, for the Java callers that call them
    fun getCurrentUser(): UserProfile? = currentUser
    fun setCurrentUser(user: UserProfile?) {
        currentUser = user
    }
}
