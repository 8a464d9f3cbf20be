/*
 * The view's log type picks the ticket kind, refresh fetches that kind, and showTickets turns the
 * result into either a list with a total format or the empty page.
 */
package dq

import android.content.Context
import android.content.Intent
import app.AppContainer
import app.model.BookshelfTicket
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.util.AsyncRunner
import jp.peep.app.R
import vn.braronex.app.peep.screen.quest.QuestActivity

/**
 * Loads the gift or gacha tickets of the user (GET me/tickets). A ticket opens its link.
 */
class TicketPresenterImpl(context: Context) : BasePresenter<TicketView>(context), TicketPresenter {

    val storyApi: StoryApi = AppContainer.storyApi()

    /** "gift" for log type 2, "gacha" otherwise. */
    var type = "gift"

    override fun loadTickets(logType: Int) {
        // Log type 2 gives "gift"; any other value, such as 3, gives "gacha".
        type = if (logType == 2) "gift" else "gacha"
        refresh(true)
    }

    override fun refresh(force: Boolean) {
        view?.showLoading()
        // On failure loading ends and isReady is called; no list or empty page is bound.
        disposables.add(AsyncRunner.subscribeBy(storyApi.listEvents(type)) {
            it.onSuccess = { tickets -> showTickets(tickets) }
            it.onError = { _, _ ->
                view?.hideLoading()
                view?.isReady()
            }
        })
    }

    fun showTickets(tickets: List<BookshelfTicket>) {
        view?.hideLoading()
        if (tickets.isEmpty()) {
            view?.bindEmptyState(type)
        } else {
            // Each kind has its own total format string; the badge flag passed with it is always
            // false.
            val format = context.getString(if (type == "gift") R.string.bookshelf_gift_total_ticket else R.string.bookshelf_gacha_total_ticket)
            view?.showTickets(tickets, format, false)
        }
        // Only the gacha page updates the badge, showing it when at least one ticket came back.
        if (type == "gacha") {
            view?.sendBadgeUpdate(tickets.isNotEmpty())
        }
    }

    override fun onTicketClicked(ticket: BookshelfTicket) {
        view?.openDeepLink(ticket.deepLink, ticket.title)
    }

    /** Tickets are earned with quests, so the quest screen opens. */
    override fun openBookshelfLegacy() {
        context.startActivity(Intent(context, QuestActivity::class.java))
    }
}
