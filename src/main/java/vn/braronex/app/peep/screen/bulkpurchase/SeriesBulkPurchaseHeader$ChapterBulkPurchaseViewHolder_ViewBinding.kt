/*
 * Binds the ten views of a chapter row onto a ChapterBulkPurchaseViewHolder and clears them again.
 * The constructor looks each view up in source by id and writes it into the holder's field, and
 * unbind nulls those same fields. The class name follows ButterKnife's pattern of the holder's
 * binary name plus _ViewBinding, which ButterKnife.bind uses to find it, so renaming this class or
 * the nested holder breaks that lookup.
 */
package vn.braronex.app.peep.screen.bulkpurchase

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import jp.peep.app.R
import butterknife.Unbinder
import binding.ButterKnifeUtils

class `SeriesBulkPurchaseHeader$ChapterBulkPurchaseViewHolder_ViewBinding` @UiThread
constructor(target: SeriesBulkPurchaseHeader.ChapterBulkPurchaseViewHolder, source: View) : Unbinder {
    var target: SeriesBulkPurchaseHeader.ChapterBulkPurchaseViewHolder? = target

    init {
        // Each lookup passes the field name as a description string. Fields typed as TextView or
        // ImageView also go through castView with that class, while vRoot, vFree, vPurchase and
        // vLayoutPrice stay plain View. A new view needs a matching line here and in unbind.
        target.vRoot = ButterKnifeUtils.findRequiredView(source, R.id.layout_root, "field 'vRoot'")
        target.vChapterTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_chapter_title, "field 'vChapterTitle'"), R.id.tv_chapter_title, "field 'vChapterTitle'", TextView::class.java)
        target.vOrder = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_order, "field 'vOrder'"), R.id.tv_order, "field 'vOrder'", TextView::class.java)
        target.vFree = ButterKnifeUtils.findRequiredView(source, R.id.iv_free, "field 'vFree'")
        target.vPurchase = ButterKnifeUtils.findRequiredView(source, R.id.iv_purchase, "field 'vPurchase'")
        target.vHourLeft = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_hour_left, "field 'vHourLeft'"), R.id.tv_hour_left, "field 'vHourLeft'", TextView::class.java)
        target.vPrice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_price, "field 'vPrice'"), R.id.tv_price, "field 'vPrice'", TextView::class.java)
        target.vLayoutPrice = ButterKnifeUtils.findRequiredView(source, R.id.layout_price, "field 'vLayoutPrice'")
        target.vCheck = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_check, "field 'vCheck'"), R.id.iv_check, "field 'vCheck'", ImageView::class.java)
        target.vDiscount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_discount, "field 'vDiscount'"), R.id.tv_discount, "field 'vDiscount'", TextView::class.java)
    }

    override fun unbind() {
        // The stored target is read and cleared before the fields are touched, so a second unbind
        // throws IllegalStateException instead of reaching the holder again.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.vRoot = null
        target.vChapterTitle = null
        target.vOrder = null
        target.vFree = null
        target.vPurchase = null
        target.vHourLeft = null
        target.vPrice = null
        target.vLayoutPrice = null
        target.vCheck = null
        target.vDiscount = null
    }
}
