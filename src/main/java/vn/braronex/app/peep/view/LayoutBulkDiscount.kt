package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import discount.DiscountSource
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.BulkInfo

/**
 * The bulk-purchase discount banner: "N% off when you buy M chapters at once", with the end of the
 * campaign. Gone while there is no discount.
 */
class LayoutBulkDiscount @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val vTextDiscount: TextView
    private val vTextEndAt: TextView
    private val vButtonDetail: View
    private val vButtonPurchase: View
    private var onDiscountClick: (() -> Unit)? = null
    private var source: DiscountSource? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_bulk_discount_view, this, true)
        vTextDiscount = findViewById(R.id.bulk_discount_text)
        vTextEndAt = findViewById(R.id.bulk_discount_end_at)
        vButtonDetail = findViewById(R.id.bulk_discount_detail)
        vButtonPurchase = findViewById(R.id.bulk_discount_purchase)
        vButtonDetail.setOnClickListener { onDiscountClick?.invoke() }
        visibility = GONE
    }

    /**
     * Shows [bulkInfo], or hides the banner when it is null or names no campaign (a story without
     * one). [isBundle] words the offer for a bundle story; [show] shows the link to the discount
     * details; the purchase button is there only when [handlePurchaseBulk] is given.
     */
    fun bind(
        bulkInfo: BulkInfo?,
        isBundle: Boolean = false,
        show: Boolean = false,
        handlePurchaseBulk: (() -> Unit)? = null
    ) {
        if (bulkInfo == null || !bulkInfo.isEnabled) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        vTextDiscount.text = context.getString(
            if (isBundle) R.string.bulk_discount_bundle else R.string.bulk_discount_chapters,
            bulkInfo.percent, bulkInfo.threshold
        )
        val endAt = bulkInfo.endAt
        vTextEndAt.visibility = if (endAt.isNullOrEmpty()) GONE else VISIBLE
        vTextEndAt.text = context.getString(R.string.bulk_discount_end_at, endAt)
        vButtonDetail.visibility = if (show) VISIBLE else GONE
        vButtonPurchase.visibility = if (handlePurchaseBulk != null) VISIBLE else GONE
        vButtonPurchase.setOnClickListener { handlePurchaseBulk?.invoke() }
    }

    fun setOnDiscountClick(action: () -> Unit) {
        onDiscountClick = action
    }

    /** The screen the banner is shown on. */
    fun setSource(source: DiscountSource) {
        this.source = source
    }

    companion object {
        @JvmField
        val `$stable`: Int = 0
    }
}
