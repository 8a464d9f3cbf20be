package history

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.HistoryPurchase
import jp.peep.app.R
import vn.braronex.app.peep.screen.userprofile.starcoin.StarCoinHistoryHeader
import vn.braronex.app.peep.screen.userprofile.starcoin.StarCoinHistoryItem

/**
 * One row of a history list: the summary row (balance, bought and present counts, [hasNext] telling
 * whether more pages follow) or one [purchase].
 */
class HistoryDataWrapper(
    @JvmField val hasNext: Boolean = false,
    @JvmField val starCoin: String? = null,
    @JvmField val boughtItems: String? = null,
    @JvmField val presentItems: String? = null,
    @JvmField val purchase: HistoryPurchase? = null
) {
    /** The form the compiled callers use: a value whose bit is set in [defaults] takes its default. */
    constructor(
        hasNext: Boolean, starCoin: String?, boughtItems: String?, presentItems: String?,
        purchase: HistoryPurchase?, defaults: Int
    ) : this(
        if (defaults and 1 != 0) false else hasNext,
        if (defaults and 2 != 0) null else starCoin,
        if (defaults and 4 != 0) null else boughtItems,
        if (defaults and 8 != 0) null else presentItems,
        if (defaults and 16 != 0) null else purchase
    )
}

/** A row of a history list. */
abstract class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(historyDataWrapper: HistoryDataWrapper)
}

/** The star coin history: the summary row, then one row per purchase. */
class HistoryAdapter : RecyclerView.Adapter<HistoryViewHolder>() {

    val items: MutableList<HistoryDataWrapper> = ArrayList()

    override fun getItemViewType(position: Int): Int = if (items[position].purchase == null) HEADER else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            StarCoinHistoryHeader(inflater.inflate(R.layout.item_star_coin_history_header, parent, false))
        } else {
            StarCoinHistoryItem(inflater.inflate(R.layout.item_star_coin_history, parent, false))
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    private companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}

/** The star coin history's presenter. */
interface StarCoinHistoryPresenter : app.mvp.Presenter<starcoin.StarCoinHistoryView> {
    fun loadHistory(loadMore: Boolean)
}
