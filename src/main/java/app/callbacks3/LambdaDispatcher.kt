/*
 * Runs one of many unrelated actions for push, home, billing, reading, chapter lists, gacha, top
 * page and profile updates, chosen by the op fixed at construction, whenever the single argument
 * arrives. Each branch casts p0, p1 and the runtime argument to the types it needs, so a wrong
 * pairing of op and captured values fails with ClassCastException only when invoked. Several
 * branches act on nothing directly and instead fill a ResultBuilder's onSuccess, onError,
 * onErrorCode or onComplete slots with further callback objects built from the captured values, so
 * they must run before that builder's request starts.
 */
package app.callbacks3

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.animation.Animation

import androidx.core.app.NotificationManagerCompat

import jp.peep.app.R

import app.billing.BillingDefaults
import app.draralio.DraraLioPresenterApi
import app.draralio.BranchReadingFinishView
import app.draralio.ReadingScreenPresenter
import app.callbacks.BoundCallback
import app.callbacks.BoundLambda
import app.chapter.screen.ChapterItemAdapter
import app.chapter2.ChapterListPresenter
import app.chapter2.ChapterListLoader
import app.chapter2.GachaAdapter
import app.chapter.screen.ChaptersListAdapter
import app.choice.view.AppDialog
import app.common.CommonLambda
import app.completion.CompletionLambda
import app.AppContainer
import app.dialog.DialogLambda
import app.event.EventBusHolder
import app.event.EventMessage
import app.event.EventPayloads
import app.handlers.PurchaseHandler
import app.imageload.ViewUtils
import app.lambda.SwitchLambda
import app.launch.LaunchErrorLambda
import app.home.LaunchPresenter
import app.launch.LaunchSuccessLambda
import logging.Logger2
import app.model.ContinueReadingInfo
import app.model.GenreRecommend
import model.NoticeMessage
import app.model.SuggestSearchItem
import app.model.UserProfile
import app.result.ResultBuilder
import app.novel.NovelFinishLambda
import app.chapter.actions.FinishPresenterApi
import app.chapter.actions.NovelReadingPresenter
import app.novel.NovelStartLambda
import app.peep.mapper2.toUser
import app.profile.UserResponseHandler
import app.recommend.RecommendPresenter
import app.recommend.RecommendPresenterApi
import app.toppage.TopPageErrorLambda
import app.toppage.TopPageItemsLambda
import vn.braronex.app.peep.screen.toppage.TopPageListener
import app.user.UserLambda
import app.util.AnalyticsHolder
import app.util.AppUtils

import com.adjust.sdk.Adjust
import com.android.billingclient.api.ProductDetails

import kotlin.jvm.internal.Ref

import vn.braronex.app.peep.api.dto.UserResponse
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.ChapterNovelBalloon
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.GachaStory
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.StoryMarker
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.push.PeepFirebaseMessagingService
import vn.braronex.app.peep.push.TrampolineActivity
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.home.RecommendGenreViewHolder
import vn.braronex.app.peep.screen.log.LogPresenter
import vn.braronex.app.peep.screen.novellog.NovelLogAdapter
import vn.braronex.app.peep.screen.recommend.RecommendStoryFragment
import vn.braronex.app.peep.screen.searching.SearchingFragment
import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment
import vn.braronex.app.peep.screen.toppage.TopPagePresenter
import vn.braronex.app.peep.view.ItemLoginBonusView
import vn.braronex.app.peep.view.LayoutViewNovel

// Shared one-argument callback: op selects the action, p0 and p1 are the captured values.
class LambdaDispatcher(@JvmField val p0: Any?, @JvmField val p1: Any?, @JvmField val op: Int) : (Any?) -> Unit {
    /**
     * The meaning of p2 depends on op: a Story, a Boolean, a ResultBuilder, a response or nothing
     * at all; ops 0, 6, 7, 8, 9, 11, 13, 16, 21, 22, 25, 26 and the else branch ignore it.
     */
    override fun invoke(p2: Any?) {
        when (op) {
            0 -> {
                val service = p0 as PeepFirebaseMessagingService
                val token = p1 as String
                // Turns the notification sound preference on, then passes the token to Adjust,
                // with the service as the context.
                service.preferences.setNotifySound(true)
                Adjust.setPushToken(token, service)
            }
            1 -> (p0 as TrampolineActivity).openStory(p2 as Story, p1 as String)
            2 -> {
                val activity = p0 as HomeActivity
                val info = p1 as ContinueReadingInfo
                // Op 2 receives a Boolean; only false makes the presenter skip restoring that
                // story.
                if (!(p2 as Boolean)) {
                    activity.getPresenter().skipRestore(info.storyId)
                }
                // Both dialog fields are cleared in either outcome, so the home screen no longer
                // treats a restore dialog as showing.
                activity.restoreDialog = null
                activity.isRestoreDialogShowing = false
            }
            // The unchecked ResultBuilder casts in this and later branches rely on the caller
            // passing a builder as p2.
            4 -> {
                val handler = p0 as PurchaseHandler
                val purchase = p1 as ProductDetails
                val builder = p2 as ResultBuilder<Any>
                builder.onSuccess = SwitchLambda(handler, purchase, 2)
                builder.onError = BillingDefaults.emptyErrorHandler
            }
            5 -> {
                val presenter = p0 as LogPresenter
                val story = p1 as Story
                val builder = p2 as ResultBuilder<Any>
                builder.onSuccess = BoundLambda(presenter, story, 9)
                builder.onErrorCode = CommonLambda(presenter, 7)
                builder.onComplete = CompletionLambda(presenter, 1)
            }
            6 -> (p0 as NovelLogAdapter).listener.onChoiceAgainClick(p1 as ChapterNovelBalloon)
            7 -> ((p0 as RecommendStoryFragment).getPresenter() as RecommendPresenterApi)
                .onAdvertisementClick(p1 as DetailAdvertisement)
            8 -> {
                val presenter = p0 as RecommendPresenter
                val advertisement = p1 as DetailAdvertisement
                // hideLoading runs even when the view is missing; the view is read again
                // afterward, so a null view only skips the detail. isFree is false when no story
                // is set, and premium defaults to false when no account exists.
                presenter.view?.hideLoading()
                val view = presenter.view
                if (view != null) {
                    val story = presenter.story
                    val isFree = story != null && story.isFree
                    val user = AppContainer.userRepository().getAccount()
                    view.showAdvertisementDetail(advertisement, isFree, user?.isPremium ?: false)
                }
            }
            9 -> {
                // Opens the full list with the suggestion's uri and name and a fixed false third
                // argument.
                val item = p1 as SuggestSearchItem
                (p0 as SearchingFragment).openViewAll(item.uri, item.name, false)
            }
            10 -> {
                val presenter = p0 as LaunchPresenter
                val user = p1 as UserProfile
                val builder = p2 as ResultBuilder<Any>
                builder.onSuccess = LaunchSuccessLambda(presenter, 2)
                builder.onError = LaunchErrorLambda(presenter, 0)
                builder.onErrorCode = UserLambda(presenter, user, 2)
            }
            11 -> {
                // Unlike most branches, here p0 is the item and p1 the adapter. Clicks on locked
                // chapters are dropped, as are all clicks when no listener is set.
                val item = p0 as ChapterListItem
                val adapter = p1 as ChapterItemAdapter
                if (!item.isLocked()) {
                    adapter.chapterClickListener?.onChapterClick(item)
                }
            }
            13 -> {
                val activity = p0 as BranchNovelReadingFinishActivity
                // A null story opens id -1; ops 13 and 16 differ only in activity and presenter
                // interface.
                val story = p1 as Story?
                (activity.getPresenter() as FinishPresenterApi).openStory(story?.relatedStoryId ?: -1)
            }
            14 -> {
                val presenter = p0 as NovelReadingPresenter
                val story = p1 as Story
                val builder = p2 as ResultBuilder<Any>
                builder.onSuccess = SwitchLambda(presenter, story, 14)
            }
            15 -> {
                val presenter = p0 as NovelReadingPresenter
                val chapter = p1 as DetailedChapter
                val builder = p2 as ResultBuilder<Any>
                builder.onSuccess = BoundLambda(presenter, chapter, 16)
                builder.onErrorCode = NovelStartLambda(presenter, 2)
                builder.onComplete = NovelFinishLambda(presenter, 2)
            }
            16 -> {
                val activity = p0 as BranchReadingFinishActivity
                val story = p1 as Story?
                (activity.getPresenter() as DraraLioPresenterApi).openStory(story?.relatedStoryId ?: -1)
            }
            // On error the BoundCallback gets both presenter and story, while the success loader
            // gets only the presenter.
            19 -> {
                val presenter = p0 as ChapterListPresenter
                val story = p1 as Story
                val builder = p2 as ResultBuilder<Any>
                builder.onSuccess = ChapterListLoader(presenter, 0)
                builder.onError = BoundCallback(presenter, story, 23)
            }
            // Here p1 is the builder and p2 the story, reversed from the builder branches above;
            // the builder only supplies its class's simple name to the tracking parameter, next to
            // the fixed source "cover_related_contents".
            20 -> {
                val presenter = p0 as StoryCoverPresenter
                val builder = p1 as ResultBuilder<Any>
                val story = p2 as Story
                val view = presenter.view as StoryCoverActionView?
                view?.openStory(
                    story,
                    trackingParam = TrackingStoryCoverParam("cover_related_contents", builder.javaClass.simpleName)
                )
            }
            21 -> {
                // The gacha is read from the ref's element each time, so whatever the ref holds
                // when the click happens is used, not a value captured at construction.
                val gachaRef = p0 as Ref.ObjectRef<*>
                val adapter = p1 as GachaAdapter
                val info = (gachaRef.element as GachaStory).unpublishedInfo
                // The push dialog is considered only when the gacha has unpublished info with push
                // not enabled; the early return below then skips both the click callback and the
                // analytics event.
                if (info != null && !info.isPushEnabled) {
                    val context = adapter.context
                    // Notifications count as enabled only if no channel is switched off
                    val notificationsEnabled = if (Build.VERSION.SDK_INT >= 26) {
                        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        manager.areNotificationsEnabled() &&
                            manager.notificationChannels.none { it.importance == NotificationManager.IMPORTANCE_NONE }
                    } else {
                        NotificationManagerCompat.from(context).areNotificationsEnabled()
                    }
                    if (!notificationsEnabled) {
                        // Any earlier dialog is dismissed and replaced, so the adapter keeps at
                        // most one push dialog through its field.
                        adapter.pushDialog?.dismiss()
                        val title = context.resources.getString(R.string.push_dialog_title)
                        val content = adapter.context.resources.getString(R.string.push_dialog_content)
                        val closeText = adapter.context.resources.getString(R.string.close)
                        val settingText = adapter.context.resources.getString(R.string.push_setting)
                        // The positive button runs DialogLambda with op 23 on the adapter; the
                        // negative button only uses the close label.
                        adapter.pushDialog = AppUtils.showDialog(
                            context, title, content, settingText,
                            negativeText = closeText,
                            onPositiveClick = DialogLambda(adapter, 23)
                        )
                        return
                    }
                }
                val onGachaClick = adapter.onGachaClick
                if (onGachaClick != null) {
                    val story = adapter.story
                    // Novels are keyed by novelUid, or "" if it is null; other stories by id text.
                    // Since toString on a null receiver gives "null", a missing story yields the
                    // key "null", while a story with id 42 yields "42".
                    val storyKey = if (story != null && story.isNovel) {
                        adapter.story?.novelUid ?: ""
                    } else {
                        adapter.story?.id.toString()
                    }
                    onGachaClick.invoke(storyKey, (gachaRef.element as GachaStory).uid)
                }
                val gacha = gachaRef.element as GachaStory
                val storyGachaUid = gacha.uid
                // Analytics gets -1 as the story id when the adapter has no story.
                val storyId = adapter.story?.id ?: -1
                val pushInfo = gacha.unpublishedInfo
                // "off" still reaches the event when the info is null, or when push is disabled
                // but system notifications are on.
                val pushStatus = if (pushInfo != null && pushInfo.isPushEnabled) "on" else "off"
                val bundle = Bundle()
                bundle.putInt("story_id", storyId)
                bundle.putString("story_gacha_uid", storyGachaUid)
                bundle.putString("gacha_release_push_status", pushStatus)
                AnalyticsHolder.firebaseAnalytics.logEvent("gacha_release_push_button_tapped", bundle)
                Logger2.tag("Firebase-Event")
                    .info("Event: gacha_release_push_button_tapped </br> +++++ Extra data: $bundle")
            }
            22 -> {
                val section = p1 as NoticeMessage
                ((p0 as NovelTopPageFragment).getPresenter() as TopPageListener)
                    .onNotificationClicked(section.messageId, section.linkUrl)
            }
            // The shared BooleanRef goes to the success lambda, so a flag it changes is seen by
            // every other holder of the same ref.
            23 -> {
                val presenter = p0 as TopPagePresenter
                val state = p1 as Ref.BooleanRef
                val builder = p2 as ResultBuilder<Any>
                builder.onSuccess = TopPageItemsLambda(presenter, state, 1)
                builder.onError = TopPageErrorLambda(presenter, 1)
            }
            // Here p1 is the builder and p2 the response. The account is updated only when the
            // response carries a user DTO, but the view is told of the update regardless.
            24 -> {
                val handler = p0 as UserResponseHandler
                val builder = p1 as ResultBuilder<Any>
                val response = p2 as UserResponse
                val userDTO = response.userDTO
                if (userDTO != null) {
                    handler.accountApi.updateAccount(userDTO.toUser(), false)
                }
                handler.view?.onUserUpdated()
                val user = handler.accountApi.getAccount()
                // The event post and the onComplete hookup happen only if an account exists after
                // the update, whether stored just now or earlier.
                if (user != null) {
                    var eventBus = EventBusHolder.instance
                    // When no holder exists yet, one is created and stored, so later posts reuse
                    // the same bus.
                    if (eventBus == null) {
                        eventBus = EventBusHolder()
                        EventBusHolder.instance = eventBus
                    }
                    // Posts message type 0 with a payload built from the account and false.
                    eventBus.bus.post(EventMessage(0, EventPayloads.create(user, false)))
                    builder.onComplete = CompletionLambda(handler, 12)
                }
            }
            // The dialog is dismissed before the optional action runs; a null action leaves only
            // the dismissal.
            25 -> {
                (p0 as AppDialog).dismiss()
                (p1 as Function0<*>?)?.invoke()
            }
            26 -> {
                val view = p0 as ItemLoginBonusView
                val animation = p1 as Animation
                // The get layout is shown before the animation starts on the get view, so the
                // animation plays on a visible layout.
                ViewUtils.show(view.vLayoutGet)
                view.vGet.startAnimation(animation)
            }
            else -> {
                (p0 as LayoutViewNovel).isPlaying = false
                (p1 as Function0<*>?)?.invoke()
            }
        }
    }
}
