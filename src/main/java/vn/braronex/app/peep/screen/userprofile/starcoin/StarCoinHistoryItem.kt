/*
 * Binds one purchase from a history wrapper into a row of text views found by ButterKnife. bind
 * first hides every optional view, then shows only the parts the purchase fills: subtitle, present
 * and bought amounts, bonus badge, description and expiry date. The amounts are written with
 * AsyncRunner.sign and coloured with AsyncRunner.colorRes.
 */
package vn.braronex.app.peep.screen.userprofile.starcoin

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import jp.peep.app.R
import history.HistoryDataWrapper
import history.HistoryViewHolder
import app.imageload.ViewUtils
import app.model.HistoryPurchase
import app.peep.mapper.DateFormatter
import app.util.AsyncRunner
import butterknife.BindView
import butterknife.ButterKnife
import java.util.Date

class StarCoinHistoryItem : HistoryViewHolder {

    @BindView(R.id.tv_title) lateinit var tvTitle: TextView
    @BindView(R.id.tv_sub_title) lateinit var tvSubTitle: TextView
    @BindView(R.id.tv_present_item) lateinit var tvPresentItem: TextView
    @BindView(R.id.tv_bought_item) lateinit var tvBoughtItem: TextView
    @BindView(R.id.tv_present_title) lateinit var tvPresentTitle: TextView
    @BindView(R.id.tv_bought_title) lateinit var tvBoughtTitle: TextView
    @BindView(R.id.tv_receive_date) lateinit var tvReceiveDate: TextView
    @BindView(R.id.tv_purchase_by) lateinit var tvPurchaseBy: TextView
    @BindView(R.id.tv_description) lateinit var tvDescription: TextView

    @BindView(R.id.layout_expire_date) lateinit var layoutExpireDate: LinearLayout
    @BindView(R.id.tv_expire_date_title) lateinit var tvExpireDateTitle: TextView
    @BindView(R.id.tv_expire_date) lateinit var tvExpireDate: TextView
    @BindView(R.id.tv_dumb_bought_title) lateinit var tvDumbBoughtTitle: TextView
    @BindView(R.id.layout_bonus) lateinit var layoutBonus: ConstraintLayout

    constructor(view: View) : super(view) {
        ButterKnife.bind(this, view)
    }

    override fun bind(historyDataWrapper: HistoryDataWrapper) {
        // A wrapper with no purchase leaves every view as it was.
        var purchase: HistoryPurchase = historyDataWrapper.purchase ?: return

        // Every optional view is hidden first, so each bind starts from the same state whatever an
        // earlier bind showed.
        ViewUtils.hide(tvSubTitle)
        ViewUtils.hide(tvPresentItem)
        ViewUtils.hide(tvPresentTitle)
        ViewUtils.hide(tvBoughtItem)
        ViewUtils.hide(tvBoughtTitle)
        ViewUtils.hide(tvDumbBoughtTitle)
        ViewUtils.hide(layoutBonus)
        ViewUtils.hide(tvDescription)
        ViewUtils.hide(layoutExpireDate)

        tvReceiveDate!!.text = DateFormatter.format(purchase.transactionDate, "yyyy/MM/dd HH:mm")

        tvTitle!!.text = purchase.title
        // The subtitle needs both non-null and non-empty text, while the description below only
        // needs to be non-null.
        if (purchase?.subTitle != null && purchase?.subTitle?.length!! > 0) {
            tvSubTitle!!.text = purchase.subTitle
            ViewUtils.show(tvSubTitle)
        }
        // A null freeAmount also passes this check, and the !! on the next line then throws.
        if (purchase.freeAmount != 0) {
            tvPresentItem!!.text = AsyncRunner.sign(purchase) + purchase.freeAmount!!
            tvPresentItem!!.setTextColor(ResourcesCompat.getColor(tvPresentItem!!.resources, AsyncRunner.colorRes(purchase), null))

            ViewUtils.show(tvPresentItem)
            ViewUtils.show(tvPresentTitle)
        }
        if (purchase.paidAmount != 0) {
            tvBoughtItem!!.text = AsyncRunner.sign(purchase) + purchase.paidAmount!!
            tvBoughtItem!!.setTextColor(ResourcesCompat.getColor(tvBoughtItem!!.resources, AsyncRunner.colorRes(purchase), null))

            ViewUtils.show(tvBoughtItem)
            ViewUtils.show(tvBoughtTitle)
            // Once a bought amount is shown, tvDumbBoughtTitle goes from hidden to makeInvisible.
            ViewUtils.makeInvisible(tvDumbBoughtTitle)
        }

        // Example: paid 0, ticket 0, free 30 and flowType "earn" shows the bonus badge; free 30
        // with paid 10 does not.
        if (purchase.paidAmount == 0 && purchase.ticketAmount == 0 && purchase.freeAmount!! > 0 && purchase.flowType == "earn") {
            ViewUtils.show(layoutBonus)
        }

        // Example: free 30 and paid 10 show both amounts, and the present amount is resized to
        // text_size_default in pixels.
        if (purchase.paidAmount != 0 && purchase.freeAmount != 0) {

            tvPresentItem!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvPresentItem!!.resources.getDimension(R.dimen.text_size_default))
        }

        tvPurchaseBy!!.text = purchase.purchasedBy

        if (purchase.description != null) {
            tvDescription!!.text = purchase.description
            ViewUtils.show(tvDescription)
        }

        // The expiry date uses the same "yyyy/MM/dd HH:mm" pattern as the receive date, and its
        // layout stays hidden when expiresAt is null.
        val expiresAt: Date? = purchase.expiresAt
        if (expiresAt != null) {
            tvExpireDate!!.text = DateFormatter.format(expiresAt, "yyyy/MM/dd HH:mm")
            ViewUtils.show(layoutExpireDate)
        }


    }
}
