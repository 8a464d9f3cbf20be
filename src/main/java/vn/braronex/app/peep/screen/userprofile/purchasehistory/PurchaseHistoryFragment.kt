/*
 * Shows one transaction type as a paged RecyclerView of transaction rows ending in a fixed note
 * row. The type comes from the fragment arguments set by newInstance and is passed with the page
 * number to getStoreOffer. loadPage runs when the view is created and each time the list reaches
 * its bottom, guarded by loading and lastPage. formatDate in the companion turns dates into text
 * for these rows and for the gift ticket rows.
 */
package vn.braronex.app.peep.screen.userprofile.purchasehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.peep.app.R

/**
 * One tab of the purchase history: the user's transactions of one [type] (GET me/transactions),
 * page by page as the list is scrolled to its end. The views are bound by the _ViewBinding
 * classes of the tab and of its rows.
 */
class PurchaseHistoryFragment : Fragment() {
    lateinit var rvPurchaseHistory: RecyclerView
    lateinit var vLoading: LinearLayout

    private var unbinder: Unbinder? = null
    private val disposables = CompositeDisposable()
    private val adapter = Adapter()
    private var page = 1
    private var loading = false
    private var lastPage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_purchase_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        rvPurchaseHistory.layoutManager = LinearLayoutManager(context)
        rvPurchaseHistory.adapter = adapter
        rvPurchaseHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) loadPage()
            }
        })
        loadPage()
    }

    private fun loadPage() {
        // Drops calls while a request is out or after the last page, since the scroll listener
        // fires repeatedly at the bottom.
        if (loading || lastPage) return
        loading = true
        vLoading.visible()
        val callback = ResultBuilder<HistoryPurchaseResponse>()
        // Example: with currentPage 1 and totalPages 1, the first answer sets lastPage, so the
        // single page is never requested again.
        callback.onSuccess = { response ->
            adapter.add(response.histories)
            lastPage = response.meta.currentPage >= response.meta.totalPages
            page = response.meta.currentPage + 1
        }
        callback.onComplete = {
            loading = false
            vLoading.gone()
        }
        // requireArguments throws when the fragment has no arguments, so it must be made through
        // newInstance; a missing type key becomes an empty string.
        val type = requireArguments().getString(ARG_TYPE).orEmpty()
        AsyncRunner.addTo(AsyncRunner.execute(AppContainer.storeApi().getStoreOffer(type, page), callback), disposables)
    }

    override fun onDestroyView() {
        disposables.clear()
        // Cleared along with the disposed request so a recreated view can load again.
        loading = false
        unbinder?.unbind()
        super.onDestroyView()
    }

    /** The transactions, then a note at the end of the list. */
    private class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<HistoryPurchase>()

        fun add(list: List<HistoryPurchase>) {
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size + 1

        /**
         * The last position is the note. With 3 items, positions 0 to 2 are rows and 3 is the
         * note; with none, only the note shows.
         */
        override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) PurchaseHistoryViewHolder(inflater.inflate(R.layout.item_purchase_history, parent, false))
            else PurchaseBottomViewHolder(inflater.inflate(R.layout.item_purchase_history_bottom, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is PurchaseHistoryViewHolder) holder.bind(items[position])
            if (holder is PurchaseBottomViewHolder) holder.tvMessage.setText(R.string.purchase_history_note)
        }
    }

    companion object {
        private const val ARG_TYPE = "type"

        /** The tab of the transactions of [type] (the server's transaction type). */
        fun newInstance(type: String) = PurchaseHistoryFragment().apply {
            arguments = Bundle().apply { putString(ARG_TYPE, type) }
        }

        /**
         * Null gives an empty string. Otherwise the date is printed in the device's default locale
         * as year/month/day hour:minute, with a new formatter per call so none is shared.
         */
        fun formatDate(date: Date?): String =
            if (date == null) "" else SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date)
    }
}

/** One transaction: its date, title, stars (paid + free) or tickets, and how it was paid. */
class PurchaseHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var tvDate: TextView
    lateinit var tvTitle: TextView
    lateinit var tvNumber: TextView
    lateinit var ivBonus: ImageView
    lateinit var tvPaymentType: TextView
    lateinit var vLayoutExpireDate: View

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(item: HistoryPurchase) {
        tvDate.text = PurchaseHistoryFragment.formatDate(item.transactionDate)
        tvTitle.text = item.title
        // Paid plus free stars; when both are 0 the ticket amount is shown instead. For example,
        // 100 paid and 20 free show 120, while 0 and 0 with 3 tickets show 3.
        val stars = item.paidAmount + item.freeAmount
        tvNumber.text = (if (stars != 0) stars else item.ticketAmount).toString()
        // The bonus mark shows only when part of the amount was free.
        if (item.freeAmount != 0) ivBonus.visible() else ivBonus.gone()
        tvPaymentType.text = item.purchasedBy.orEmpty()
        // The expiry row is shown only for items with an expiresAt.
        if (item.expiresAt != null) vLayoutExpireDate.visible() else vLayoutExpireDate.gone()
    }
}

/** The note at the end of the purchase history. */
class PurchaseBottomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var tvMessage: TextView

    init {
        ButterKnife.bind(this, view)
    }
}
