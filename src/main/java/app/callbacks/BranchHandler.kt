package app.callbacks

import android.view.View

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

import app.actions.ErrorAction
import app.author.ErrorCallback
import app.actions.SuccessAction
import app.author.AuthorPresenterImpl
import app.author.AuthorView
import app.author.FailureAction
import app.banner.BannerCallback
import app.billing.BillingProcessor
import app.branch.BranchChapterListPresenter
import app.branch.ChapterListAdapterHolder
import app.chapter.ChapterListPresenter
import app.chapter.screen.ChaptersListAdapter
import app.comments.ErrorHandler
import app.common.NoOpCallback
import app.consume.ConsumeListener
import app.content.ContentPresenter
import app.content.ContentView
import app.detail.DetailPresenter
import app.detail.DetailView
import app.dispatch2.LambdaDispatcher
import app.handlers.IgnoreResult
import app.home.LaunchCallback
import app.home.LaunchPresenter
import app.imageload.ViewUtils
import app.listener.StoryCoverPresenter
import handlers.SuccessHandler
import app.listeners.SuccessListener
import logging.Logger
import app.maintenance.MaintenancePresenter
import app.maintenance.MaintenanceView
import app.peep.mapper2.toUser
import app.message.MessagePresenter
import app.message.MessageView
import app.model.BookshelfTicket
import app.model.StoryCoverInfo
import app.mylist.FailureListener
import app.onboarding.GenreSelectPresenter
import app.progress.ReadProgressHolder
import app.reading.ReadCountHolder
import app.result.ResultBuilder
import app.results.ResultPresenter
import app.series.SeriesPresenter
import app.shelf.ShelfPresenter
import app.shelf.ShelfView
import app.storiesgenre.GenreListPresenterImpl
import app.tab.TabPresenter
import app.tab.TabView
import app.util.AnalyticsHolder
import app.util.AppUtils
import app.util.AsyncRunner

import jp.peep.app.R

import vn.braronex.app.peep.PeepApp
import vn.braronex.app.peep.api.dto.ServiceUnavailableDTO
import vn.braronex.app.peep.api.dto.UserResponse
import vn.braronex.app.peep.api.entity.AuthorInfo
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.bulkpurchase.BulkPurchaseActivity
import vn.braronex.app.peep.screen.comment.CommentActivity
import vn.braronex.app.peep.screen.comment.CommentPresenter
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.imagedetail.ImageBonusDetailActivity
import vn.braronex.app.peep.screen.log.MyListFragment
import vn.braronex.app.peep.screen.log.LogPresenter
import vn.braronex.app.peep.screen.notificationcoverpage.TalneVanPageActivity
import vn.braronex.app.peep.screen.quest.tab.QuestTabPresenter
import vn.braronex.app.peep.screen.series.SeriesActivity
import vn.braronex.app.peep.screen.story.jalletor.BranchChapterListFragment
import vn.braronex.app.peep.screen.story.cover.ChapterListFragment

/**
 * Shared callback that runs one of several screen actions on [target], chosen by [branch].
 */
class BranchHandler(
    val target: Any?,
    val branch: Int,
) : (Any?) -> Any? {

    /**
     * Every branch casts target, and usually data, with an unchecked as, so each branch number
     * must be paired with a target of the matching type or a ClassCastException is thrown; every
     * path returns Unit, so callers get no result back.
     */
    override fun invoke(data: Any?): Any? {
        // Branches are matched by exact value, and any value not listed below, such as 0 or 99,
        // falls through to the else case.
        when (branch) {
            1 -> {
                val presenter = this.target as AuthorPresenterImpl
                val info = data as AuthorInfo
                (presenter.view as AuthorView?)?.showAuthorInfo(info)
                return Unit
            }
            2 -> {
                val dispatcher = this.target as LambdaDispatcher
                // The unchecked cast to ResultBuilder<Any> is not checked at runtime for its type
                // argument, so only the builder itself must be a ResultBuilder.
                val builder = data as ResultBuilder<Any>
                // Each assignment replaces whatever handler the builder held before; the numeric
                // second arguments pick behaviour inside those action classes and are passed
                // through unchanged.
                builder.onSuccess = SuccessAction(dispatcher, 6)
                builder.onError = ErrorAction(dispatcher, 2)
                builder.onErrorCode = FailureAction(dispatcher, 1)
                return Unit
            }
            3 -> {
                (this.target as BulkPurchaseActivity).onBackPressed()
                return Unit
            }
            4 -> {
                val presenter = this.target as CommentPresenter
                val builder = data as ResultBuilder<Any>
                // Only success and error handlers are set here, so any onErrorCode or onComplete
                // already on the builder is left as it was.
                builder.onSuccess = SuccessHandler(presenter, 5)
                builder.onError = ErrorHandler(presenter, 0)
                return Unit
            }
            5 -> {
                val activity = this.target as CommentActivity
                // Focus is requested before the keyboard is shown so the keyboard opens on an
                // input that already has focus.
                activity.commentInput().requestFocus()
                AppUtils.showKeyboard(activity, activity.commentInput())
                return Unit
            }
            6 -> {
                val presenter = this.target as ContentPresenter
                val story = data as Story
                return Unit
            }
            7 -> {
                val presenter = this.target as MaintenancePresenter
                val dto = data as ServiceUnavailableDTO
                // When the DTO has no alert, title and body are both null and the view is still
                // asked to show maintenance with those nulls.
                val alert = dto.alert
                val title = alert?.title
                val body = alert?.body
                (presenter.view as MaintenanceView?)?.showMaintenance(title, body)
                // The app-wide maintenance hook runs even when no view is attached, so the app
                // still enters maintenance handling without a screen.
                PeepApp.onMaintenance()
                return Unit
            }
            8 -> {
                val presenter = this.target as MessagePresenter
                // Data must be a non-null String here; a null payload fails the cast before the
                // view is reached.
                val message = data as String
                (presenter.view as MessageView?)?.showMessage(message)
                return Unit
            }
            9 -> {
                val activity = this.target as ImageBonusDetailActivity
                // Hides the status layout of the image detail screen; nothing is read from data.
                ViewUtils.hide(activity.vLayoutStatus)
                return Unit
            }
            10 -> {
                val presenter = this.target as DetailPresenter
                (presenter.view as DetailView?)?.setLoading(false)
                return Unit
            }
            11 -> {
                val presenter = this.target as LogPresenter
                val builder = data as ResultBuilder<Any>
                // Unlike branch 2, this branch sets all three of success, error code and error
                // handlers, in that order, on the builder.
                builder.onSuccess = SuccessListener(presenter, 7)
                builder.onErrorCode = FailureListener(presenter, 1)
                builder.onError = ErrorCallback(presenter, 10)
                return Unit
            }
            12 -> {
                val fragment = this.target as MyListFragment
                val story = data as Story
                (fragment.activity as HomeActivity).hideOverlay()
                // The overlay on the hosting HomeActivity is hidden first, so the cast fails if
                // the fragment is hosted by another activity or is detached.
                fragment.presenter().onStoryClick(story)
                return Unit
            }
            13 -> {
                val presenter = this.target as ShelfPresenter
                // Each ticket's numTickets decides whether gacha can be played; ticketType "gacha"
                // selects the gacha label and flag, and any other value is treated as gift
                // tickets.
                val tickets = data as List<BookshelfTicket>
                // An empty list takes the else path, which shows the empty state and, for gacha,
                // turns gacha off.
                if (tickets.isNotEmpty()) {
                    val view = presenter.view as ShelfView?
                    if (view != null) {
                        // The total label is resolved from resources only when a view is attached,
                        // since it is only used for display.
                        val totalLabel = presenter.context.getString(
                            if (presenter.ticketType == "gacha") R.string.bookshelf_gacha_total_ticket
                            else R.string.bookshelf_gift_total_ticket
                        )
                        val user = presenter.userRepository.getAccount()
                        // The premium flag is true only when an account exists and is premium; a
                        // missing account counts as not premium.
                        view.showTickets(tickets, totalLabel, user != null && user.isPremium)
                    }
                    // Gacha is available while any ticket has a positive count
                    val availableTicket = tickets.firstOrNull { it.numTickets > 0 }
                    // Example: counts [0, 3] with type gacha find the second ticket and enable
                    // gacha, while [0, 0] finds nothing and disables it; gift tickets never change
                    // the flag.
                    if (availableTicket != null) {
                        if (presenter.ticketType == "gacha") {
                            (presenter.view as ShelfView?)?.setGachaAvailable(true)
                        }
                    } else if (presenter.ticketType == "gacha") {
                        (presenter.view as ShelfView?)?.setGachaAvailable(false)
                    }
                } else {
                    (presenter.view as ShelfView?)?.showEmpty(presenter.ticketType)
                    // The empty state is shown for both ticket types, but only gacha also clears
                    // the availability flag.
                    if (presenter.ticketType == "gacha") {
                        (presenter.view as ShelfView?)?.setGachaAvailable(false)
                    }
                }
                return Unit
            }
            14 -> {
                // Loading is hidden before the data is reloaded; both calls are skipped when no
                // view is attached.
                val presenter = this.target as TabPresenter
                (presenter.view as TabView?)?.hideLoading()
                (presenter.view as TabView?)?.reloadData()
                return Unit
            }
            15 -> {
                (this.target as TalneVanPageActivity).onBackPressed()
                return Unit
            }
            16 -> {
                (this.target as ReadCountHolder).isLocked = false
                return Unit
            }
            17 -> {
                (this.target as BannerCallback).isClickable = true
                return Unit
            }
            18 -> {
                val presenter = this.target as QuestTabPresenter
                // The same list is passed to the adapter and then to onQuestsLoaded, after the
                // loading indicator is hidden.
                val quests = data as List<Any?>?
                presenter.adapter?.setItems(quests!!)
                // Loading is hidden even when the adapter is null and setItems was skipped.
                presenter.hideLoading()
                presenter.onQuestsLoaded(quests!!)
                return Unit
            }
            19 -> {
                (this.target as ReadProgressHolder).isClickable = true
                return Unit
            }
            20 -> {
                // The activity is read through its MvpActivity type to reach the generic
                // presenter, which is then cast to SeriesPresenter.
                val activity: MvpActivity<*> = this.target as SeriesActivity
                (activity.presenter as SeriesPresenter).onActionClick()
                return Unit
            }
            21 -> {
                val presenter = this.target as GenreSelectPresenter
                val response = data as UserResponse
                val userDTO = response.userDTO
                // With no user DTO in the response nothing happens: the account is not updated, no
                // event is logged and the flow does not advance.
                if (userDTO != null) {
                    val user = userDTO.toUser()
                    presenter.userRepository.updateAccount(user)
                    // The account is stored before the event is logged and before moving on, so
                    // the next step sees the updated user.
                    AnalyticsHolder.firebaseAnalytics.logEvent("tutorial_genre_choice_select", null)
                    Logger.tag("Firebase-Event").debug("Event: tutorial_genre_choice_select </br> +++++ Extra data: null")
                    // Advancing happens last, only after a successful update and log.
                    presenter.goToNextStep()
                }
                return Unit
            }
            22 -> {
                val presenter = this.target as LaunchPresenter
                val builder = data as ResultBuilder<Any>
                // Only success and completion are set; no error handler is assigned by this
                // branch.
                builder.onSuccess = LaunchCallback(presenter, 4)
                // Completion is set to a shared no-op instance so any earlier completion handler
                // is replaced with one that does nothing.
                builder.onComplete = NoOpCallback.INSTANCE
                return Unit
            }
            23 -> {
                (this.target as GenreListPresenterImpl).isClickable = true
                return Unit
            }
            24 -> {
                val presenter = this.target as StoryCoverPresenter
                // A null info, or a view that is missing or reports it cannot read, skips both the
                // detail display and the overview request.
                val info = data as StoryCoverInfo?
                if (info != null) {
                    // Comparing with true treats a null view the same as canRead returning false.
                    if (presenter.view?.canRead() == true) {
                        val user = presenter.userRepository.getAccount()
                        val view = presenter.view
                        if (view != null) {
                            val story = info.story
                            // The locked flag is true only for a paid story with a signed-in user
                            // who is neither premium nor unlimited; for example, a paid story
                            // viewed with no account gives false.
                            view.showStoryDetail(
                                info.title,
                                story,
                                story.isPaid && user != null && !user.isPremium && !user.isUnlimited
                            )
                        }
                        // The overview request runs once canRead passed, even if the view was
                        // detached between the check and the display.
                        val storyId = info.story.id
                        // The overview result is discarded by IgnoreResult, and the subscription
                        // is added to presenter.disposables.
                        AsyncRunner.addTo(
                            AsyncRunner.onResult(presenter.storyRepository.getStoryOverview(storyId), IgnoreResult.INSTANCE),
                            presenter.disposables
                        )
                    }
                }
                return Unit
            }
            25 -> {
                val fragment = this.target as BranchChapterListFragment
                val story = data as Story
                (fragment.presenter() as BranchChapterListPresenter).openStory(story)
                return Unit
            }
            26 -> {
                (this.target as ChapterListAdapterHolder).isLocked = false
                return Unit
            }
            // This sets only the success handler; the builder's other handlers stay unchanged.
            28 -> {
                val presenter = this.target as ResultPresenter
                val builder = data as ResultBuilder<Any>
                builder.onSuccess = SuccessAction(presenter, 26)
                return Unit
            }
            else -> {
                // The default case assumes a ChapterListFragment target and a Story payload, so an
                // unmatched branch with any other target fails here with a ClassCastException.
                val fragment = this.target as ChapterListFragment
                val story = data as Story
                (fragment.presenter() as ChapterListPresenter).openStory(story)
                return Unit
            }
        }
    }
}
