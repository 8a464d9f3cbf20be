package app.toppage

import app.model.BookshelfTicket
import app.peep.mapper.DateFormatter
import java.util.Calendar
import kotlin.jvm.internal.Ref
import vn.braronex.app.peep.screen.toppage.TopPagePresenter
import vn.braronex.app.peep.screen.toppage.TopPageView

/**
 * Success callback of a top page's request, picked by [kind]. Kind 1: the gift and gacha tickets
 * of the day were loaded ([hasGifts] tells whether any gift ticket came). Today is stored, so the
 * tickets are asked for once a day, and the gift badge shows when there are gift tickets, with
 * the number of tickets.
 */
class TopPageItemsLambda(
    private val presenter: TopPagePresenter,
    private val hasGifts: Ref.BooleanRef,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            else -> {
                @Suppress("UNCHECKED_CAST")
                val tickets = result as List<BookshelfTicket>
                presenter.accountRepository.setBackupKey(DateFormatter.format(Calendar.getInstance().time, "dd-MM-yyyy"))
                val reward = presenter.giftReward
                reward.isShowBadgeTicket = hasGifts.element
                reward.totalTicket = if (hasGifts.element) tickets.sumOf { it.numTickets } else 0
                (presenter.view as TopPageView?)?.updateAdapterItem(reward.isShowBadgeTicket, reward.totalTicket)
            }
        }
    }
}
