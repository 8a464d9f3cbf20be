/*
 * Shows a RecyclerView whose first row is a header with the ticket count, followed by gift ticket
 * transactions fetched with getStoreOffer("gift_ticket", page). loadPage is the only place a
 * request starts. It runs once when the view is made and again whenever the list can scroll no
 * further down. The loading and lastPage flags allow one request at a time and none after the last
 * page. Each answer appends rows through Adapter.add and sets the next page from the server's
 * paging data.
 */
package vn.braronex.app.peep.screen.userprofile.giftticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContainer
import app.imageload.gone
import app.imageload.visible
import app.model.HistoryPurchase
import app.model.HistoryPurchaseResponse
import app.result.ResultBuilder
import app.util.AsyncRunner
import butterknife.ButterKnife
import butterknife.Unbinder
import io.reactivex.disposables.CompositeDisposable
import jp.peep.app.R
import vn.braronex.app.peep.screen.userprofile.purchasehistory.PurchaseHistoryFragment

/**
 * The purchase history's gift ticket tab: the tickets held, then the user's gift ticket
 * transactions (GET me/transactions, type "gift_ticket"), page by page as the list is scrolled to its end.
 */
class GiftTicketHistoryFragment : Fragment() {
    lateinit var vPurchaseHistory: RecyclerView
    lateinit var vLoading: LinearLayout

    private var unbinder: Unbinder? = null
    private val disposables = CompositeDisposable()
    /**
     * Held by the fragment, not the view, so a recreated view gets the same rows back and paging
     * resumes from page rather than page 1.
     */
    private val adapter = Adapter()
    private var page = 1
    private var loading = false
    /**
     * Set once the server's currentPage reaches totalPages. Nothing resets it, so loadPage does
     * nothing for the rest of the fragment's life.
     */
    private var lastPage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_purchase_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        vPurchaseHistory.layoutManager = LinearLayoutManager(context)
        vPurchaseHistory.adapter = adapter
        vPurchaseHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom. RecyclerView also calls
                // onScrolled after a layout, so a first page too short to fill the screen pulls
                // the next one without a swipe.
                if (!recyclerView.canScrollVertically(1)) loadPage()
            }
        })
        loadPage()
    }

    private fun loadPage() {
        if (loading || lastPage) return
        loading = true
        vLoading.visible()
        val callback = ResultBuilder<HistoryPurchaseResponse>()
        // Example: currentPage 2 of totalPages 3 gives lastPage false and page 3. currentPage 3 of
        // 3 sets lastPage and stops further loads.
        callback.onSuccess = { response ->
            adapter.add(response.currentAmount.totalAmount, response.histories)
            lastPage = response.meta.currentPage >= response.meta.totalPages
            page = response.meta.currentPage + 1
        }
        callback.onComplete = {
            loading = false
            vLoading.gone()
        }
        AsyncRunner.addTo(AsyncRunner.execute(AppContainer.storeApi().getStoreOffer("gift_ticket", page), callback), disposables)
    }

    override fun onDestroyView() {
        disposables.clear()
        // Reset here because the request that set it was just disposed with disposables, so a
        // later onViewCreated is not left blocked by the flag.
        loading = false
        unbinder?.unbind()
        super.onDestroyView()
    }

    /** The tickets held, then the transactions. */
    private class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var count = 0
        private val items = ArrayList<HistoryPurchase>()

        /**
         * Replaces the held count with the latest answer's total and appends its rows;
         * notifyDataSetChanged rebinds the header too.
         */
        fun add(count: Int, list: List<HistoryPurchase>) {
            this.count = count
            items.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * One more than the rows, for the header, which shows even before the first answer, with a
         * count of 0.
         */
        override fun getItemCount() = items.size + 1

        override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) GiftTicketHistoryHeader(inflater.inflate(R.layout.item_gift_ticket_history_header, parent, false))
            else GiftTicketHistoryItem(inflater.inflate(R.layout.item_ticket_history, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GiftTicketHistoryHeader) holder.tvGiftTicket.text = holder.itemView.context.getString(R.string.gift_ticket_history_count, count)
            // Rows sit one below their list index because of the header: position 1 binds
            // items[0].
            if (holder is GiftTicketHistoryItem) holder.bind(items[position - 1])
        }
    }
}

/** The number of gift tickets held. */
class GiftTicketHistoryHeader(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var tvGiftTicket: TextView

    init {
        ButterKnife.bind(this, view)
    }
}

/** One gift ticket transaction: when, how, what for, and until when the tickets last. */
class GiftTicketHistoryItem(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var tvReceiveDate: TextView
    lateinit var tvPurchaseBy: TextView
    lateinit var tvTitle: TextView
    lateinit var tvSubTitle: TextView
    lateinit var tvDescription: TextView
    lateinit var layoutBonus: ConstraintLayout
    lateinit var tvBoughtItem: TextView
    lateinit var tvExpireDate: TextView
    lateinit var tvExpireDateTitle: TextView
    lateinit var layoutExpireDate: LinearLayout

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(item: HistoryPurchase) {
        tvReceiveDate.text = PurchaseHistoryFragment.formatDate(item.transactionDate)
        tvPurchaseBy.text = item.purchasedBy.orEmpty()
        tvTitle.text = item.title
        tvSubTitle.text = item.subTitle.orEmpty()
        tvDescription.text = item.description.orEmpty()
        tvBoughtItem.text = item.ticketAmount.toString()
        // The ticket count is written even when it is 0, but its layout is shown only for a
        // non-zero amount.
        if (item.ticketAmount != 0) layoutBonus.visible() else layoutBonus.gone()
        tvExpireDate.text = PurchaseHistoryFragment.formatDate(item.expiresAt)
        // formatDate gives an empty string for a null expiresAt, and the whole expiry row is
        // hidden then.
        if (item.expiresAt != null) layoutExpireDate.visible() else layoutExpireDate.gone()
    }
}
