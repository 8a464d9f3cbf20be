/*
 * Binds a wrapper's star coin, bought and present counts into three text views that ButterKnife
 * finds in the constructor.
 */
package vn.braronex.app.peep.screen.userprofile.starcoin

import android.view.View
import android.widget.TextView
import jp.peep.app.R
import history.HistoryDataWrapper
import history.HistoryViewHolder
import butterknife.BindView
import butterknife.ButterKnife

class StarCoinHistoryHeader : HistoryViewHolder {

    @BindView(R.id.tv_bought_items) lateinit var tvBoughtItems: TextView
    @BindView(R.id.tv_present_items) lateinit var tvPresentItems: TextView
    @BindView(R.id.tv_star_coin) lateinit var tvStarCoin: TextView

    constructor(view: View) : super(view) {
        ButterKnife.bind(this, view)
    }

    override fun bind(historyDataWrapper: HistoryDataWrapper) {
        // A null value is shown as "0"; any other value goes through toString, so starCoin "120"
        // shows "120".
        tvStarCoin!!.text = (if (historyDataWrapper.starCoin != null) historyDataWrapper.starCoin else 0).toString()
        tvBoughtItems!!.text = (if (historyDataWrapper.boughtItems != null) historyDataWrapper.boughtItems else 0).toString()
        tvPresentItems!!.text = (if (historyDataWrapper.presentItems != null) historyDataWrapper.presentItems else 0).toString()
    }
}
