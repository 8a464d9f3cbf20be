/*
 * Looks up the child views of one list item's layout by resource id and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor must run on the UI
 * thread, with the item's root view as source. Unbind may be called only once, because a second
 * call finds target already null and throws.
 */
package vn.braronex.app.peep.screen.story.chapterslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.LayoutBulkDiscount;

public final class ListStoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards marks the bindings as cleared.
   */
  public ListStoryViewHolder target;

  @UiThread
  public ListStoryViewHolder_ViewBinding(ListStoryViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception quoting the field description if the id is absent,
    // so a layout missing any of these views cannot be bound.
    target.vButton = Utils.findRequiredView(source, R.id.layout_button, "field 'vButton'");
    // castView also checks that the found view is a TextView and fails with the same description
    // otherwise. Fields typed as plain View skip this check.
    target.vAllSeries = Utils.castView(Utils.findRequiredView(source, R.id.tv_all_series, "field 'vAllSeries'"), R.id.tv_all_series, "field 'vAllSeries'", TextView.class);
    target.vButtonAllSeries = Utils.findRequiredView(source, R.id.layout_all_series, "field 'vButtonAllSeries'");
    target.vTopGacha = Utils.findRequiredView(source, R.id.layout_top_gacha, "field 'vTopGacha'");
    target.vMainStoryGacha = Utils.findRequiredView(source, R.id.layout_main_story_gacha, "field 'vMainStoryGacha'");
    target.vLayoutBulkPurchase = Utils.findRequiredView(source, R.id.layout_bulk_purchase, "field 'vLayoutBulkPurchase'");
    target.vLayoutBulkDiscount = Utils.castView(Utils.findRequiredView(source, R.id.layout_bulk_discount, "field 'vLayoutBulkDiscount'"), R.id.layout_bulk_discount, "field 'vLayoutBulkDiscount'", LayoutBulkDiscount.class);
    target.vLayoutDiscount = Utils.findRequiredView(source, R.id.layout_discount, "field 'vLayoutDiscount'");
    target.vBulkPurchase = Utils.findRequiredView(source, R.id.ll_bulk_purchase, "field 'vBulkPurchase'");
    target.rcvStory = Utils.castView(Utils.findRequiredView(source, R.id.rcv_story, "field 'rcvStory'"), R.id.rcv_story, "field 'rcvStory'", RecyclerView.class);
    // The banner is optional in the layout, so it is looked up without the required check
    target.vButtonBanner = Utils.castView(source.findViewById(R.id.iv_banner), R.id.iv_banner, "field 'vButtonBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListStoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind throws instead of nulling the
    // fields again.
    this.target = null;

    // Dropping each view reference stops the holder from keeping the layout alive. vButtonBanner
    // is nulled as well, even when the lookup found nothing.
    target.vButton = null;
    target.vAllSeries = null;
    target.vButtonAllSeries = null;
    target.vTopGacha = null;
    target.vMainStoryGacha = null;
    target.vLayoutBulkPurchase = null;
    target.vLayoutBulkDiscount = null;
    target.vLayoutDiscount = null;
    target.vBulkPurchase = null;
    target.rcvStory = null;
    target.vButtonBanner = null;
  }
}
