/*
 * Resolves the thirteen views of the bulk purchase screen into the activity: the discount layout,
 * the list container and list, labels for the applied discount, needed chapters, totals and title,
 * the back, bottom and loading views, and the buy button. Unbind nulls all thirteen, once.
 */
package vn.braronex.app.peep.screen.bulkpurchase;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;
import vn.braronex.app.peep.view.LayoutBulkDiscount;

/**
 * Binds the views and clicks that BulkPurchaseActivity declares with ButterKnife annotations.
 */
public class BulkPurchaseActivity_ViewBinding implements Unbinder {
  public BulkPurchaseActivity target;

  @UiThread
  public BulkPurchaseActivity_ViewBinding(final BulkPurchaseActivity target, View source) {
    this.target = target;

    // Most ids here differ from the field names; for example, layout_lister feeds vLayoutList and
    // btn_main_action_tv feeds vBuyBulk. A missing id or a wrong view type throws, and the message
    // names the field.
    target.vLayoutBulkDiscount = Utils.findRequiredViewAsType(source, R.id.layout_bulk_discount, "field 'vLayoutBulkDiscount'", LayoutBulkDiscount.class);
    target.vLayoutList = Utils.findRequiredViewAsType(source, R.id.layout_lister, "field 'vLayoutList'", FrameLayout.class);
    target.vDiscountApply = Utils.findRequiredViewAsType(source, R.id.discount_apply_story_tv, "field 'vDiscountApply'", TextView.class);
    target.vChapterNeed = Utils.findRequiredViewAsType(source, R.id.chapter_need_tv, "field 'vChapterNeed'", TextView.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'vRecyclerView'", RecyclerView.class);
    // vBack, vLayoutBottom and vLoading are bound as plain Views with no type check.
    target.vBack = Utils.findRequiredView(source, R.id.btn_back, "field 'vBack'");
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'vTitle'", TextView.class);
    target.vLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'vLayoutBottom'");
    // vBuyBulk is a TextView, and this binding sets no click listener on it.
    target.vBuyBulk = Utils.findRequiredViewAsType(source, R.id.btn_main_action_tv, "field 'vBuyBulk'", TextView.class);
    // These three labels hold the total price, the discounted total and the chapter count.
    target.vTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'vTotalPrice'", TextView.class);
    target.vTotalPriceDiscount = Utils.findRequiredViewAsType(source, R.id.total_price_discount_tv, "field 'vTotalPriceDiscount'", TextView.class);
    target.vTotalChapter = Utils.findRequiredViewAsType(source, R.id.total_chapter_tv, "field 'vTotalChapter'", TextView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'vLoading'");
  }

  @Override
  public void unbind() {
    BulkPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws at the check above.
    this.target = null;

    target.vLayoutBulkDiscount = null;
    target.vLayoutList = null;
    target.vDiscountApply = null;
    target.vChapterNeed = null;
    target.vRecyclerView = null;
    target.vBack = null;
    target.vTitle = null;
    target.vLayoutBottom = null;
    target.vBuyBulk = null;
    target.vTotalPrice = null;
    target.vTotalPriceDiscount = null;
    target.vTotalChapter = null;
    target.vLoading = null;
  }
}
