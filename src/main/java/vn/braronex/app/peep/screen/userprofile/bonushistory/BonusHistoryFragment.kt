/*
 * Lists the user's bonus history, fetching one page at a time from the store API. loadPage runs
 * once the view exists, and again whenever a scroll leaves the list unable to scroll further down.
 * The loading and lastPage flags keep at most one request in flight and stop requests after a page
 * comes back empty. Requests are held in a CompositeDisposable that is cleared with the view.
 * page, lastPage and the adapter's items belong to the fragment, so a recreated view continues
 * from the next page.
 */
package vn.braronex.app.peep.screen.userprofile.bonushistory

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
import app.result.ResultBuilder
import app.util.AsyncRunner
import butterknife.ButterKnife
import butterknife.Unbinder
import io.reactivex.disposables.CompositeDisposable
import jp.peep.app.R
import vn.braronex.app.peep.api.dto.BonusHistoryDTO
import vn.braronex.app.peep.api.dto.BonusHistoryListDTO

/**
 * The purchase history's bonus tab: the bonuses the user received (GET me/bonus_histories), page
 * by page as the list is scrolled to its end, until a page comes back empty.
 */
class BonusHistoryFragment : Fragment() {
    lateinit var vPurchaseHistory: RecyclerView
    lateinit var vLoading: LinearLayout

    private var unbinder: Unbinder? = null
    private val disposables = CompositeDisposable()
    private val adapter = Adapter()
    /**
     * The next page to request, starting at 1. It advances only in onSuccess, so if no success
     * arrives, the next call asks for the same page.
     */
    private var page = 1
    /**
     * True while a request is out; it blocks the repeated calls that successive onScrolled events
     * make.
     */
    private var loading = false
    /**
     * Set once a page returns no histories. For example, if pages 1 and 2 are full and page 3 is
     * empty, page ends at 4 and no further loads start.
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
                // canScrollVertically(1) is false at the bottom and also when the list is too
                // short to scroll, so a short first page can lead to the next request as soon as
                // onScrolled fires.
                if (!recyclerView.canScrollVertically(1)) loadPage()
            }
        })
        loadPage()
    }

    private fun loadPage() {
        if (loading || lastPage) return
        loading = true
        vLoading.visible()
        val callback = ResultBuilder<BonusHistoryListDTO>()
        // A null histories list counts as empty, so it also ends paging.
        callback.onSuccess = { response ->
            val histories = response.histories.orEmpty()
            adapter.add(histories)
            lastPage = histories.isEmpty()
            page++
        }
        // Clearing loading here lets the next scroll to the end request again.
        callback.onComplete = {
            loading = false
            vLoading.gone()
        }
        AsyncRunner.addTo(AsyncRunner.execute(AppContainer.storeApi().getBonusHistory(page), callback), disposables)
    }

    override fun onDestroyView() {
        // Disposing a pending request keeps its callbacks off unbound views. loading is reset
        // because that request will no longer clear it, and otherwise a recreated view could never
        // load.
        disposables.clear()
        loading = false
        unbinder?.unbind()
        super.onDestroyView()
    }

    private class Adapter : RecyclerView.Adapter<BonusHistoryViewHolder>() {
        private val items = ArrayList<BonusHistoryDTO>()

        /**
         * Appends the page and redraws the whole list.
         */
        fun add(list: List<BonusHistoryDTO>) {
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BonusHistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_bonus_history, parent, false))

        override fun onBindViewHolder(holder: BonusHistoryViewHolder, position: Int) = holder.bind(items[position])
    }
}

/** One bonus: when, what for, how much of what, and until when it lasts. */
class BonusHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var tvDate: TextView
    lateinit var tvTitle: TextView
    lateinit var tvTitleStory: TextView
    lateinit var tvNumber: TextView
    lateinit var ivBonus: ImageView
    lateinit var tvPaymentType: TextView
    // Bound by the view binding (the expire date row)
    lateinit var vLayoutExpireDate: View
    lateinit var tvExpireDateTitle: TextView
    lateinit var tvExpireDate: TextView

    init {
        ButterKnife.bind(this, view)
    }

    /**
     * Nulls show as empty text and a missing num as 0; the expiry title and date show only when
     * expiresAt is non-empty.
     */
    fun bind(item: BonusHistoryDTO) {
        tvDate.text = item.createdAt.orEmpty()
        tvTitle.text = item.title.orEmpty()
        tvTitleStory.text = item.text.orEmpty()
        tvNumber.text = (item.num ?: 0).toString()
        tvPaymentType.text = item.bonusType.orEmpty()
        tvExpireDate.text = item.expiresAt.orEmpty()
        if (item.expiresAt.isNullOrEmpty()) {
            tvExpireDateTitle.gone()
            tvExpireDate.gone()
        } else {
            tvExpireDateTitle.visible()
            tvExpireDate.visible()
        }
    }
}
