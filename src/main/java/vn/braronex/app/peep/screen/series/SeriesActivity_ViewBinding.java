/*
 * Connects the series screen's chapter list, header views, sorting and bulk purchase views to the
 * activity, and releases them on unbind. Each id is looked up under the activity's root, and some
 * views are cast to a concrete class while others stay plain View. Unbind clears the target before
 * nulling all eleven fields, so a second unbind throws.
 */
package vn.braronex.app.peep.screen.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;
import vn.braronex.app.peep.view.LayoutBulkDiscount;

/**
 * Binds the views and clicks that SeriesActivity declares with ButterKnife annotations.
 */
public class SeriesActivity_ViewBinding implements Unbinder {
  public SeriesActivity target;

  @UiThread
  public SeriesActivity_ViewBinding(final SeriesActivity target, View source) {
    this.target = target;

    target.vChapterList = Utils.findRequiredViewAsType(source, R.id.vChapterList, "field 'vChapterList'", RecyclerView.class);
    // Back, loading and sort are kept as plain View, so any widget may carry these ids.
    target.vBack = Utils.findRequiredView(source, R.id.vBack, "field 'vBack'");
    target.vLoading = Utils.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.vSort = Utils.findRequiredView(source, R.id.vSort, "field 'vSort'");
    // These ids differ from the field names (tvTitle goes into vTitle, tvNumberChapter into
    // vNumberChapter, imgCoverPage into vImageCover), so renaming one side means checking the
    // other.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'vTitle'", TextView.class);
    target.vNumberChapter = Utils.findRequiredViewAsType(source, R.id.tvNumberChapter, "field 'vNumberChapter'", TextView.class);
    target.vImageCover = Utils.findRequiredViewAsType(source, R.id.imgCoverPage, "field 'vImageCover'", ImageView.class);
    target.vLayoutBulkDiscount = Utils.findRequiredViewAsType(source, R.id.vLayoutBulkDiscount, "field 'vLayoutBulkDiscount'", LayoutBulkDiscount.class);
    target.vLayoutBulkPurchase = Utils.findRequiredView(source, R.id.vLayoutBulkPurchase, "field 'vLayoutBulkPurchase'");
    target.vBulkPurchase = Utils.findRequiredView(source, R.id.vBulkPurchase, "field 'vBulkPurchase'");
    target.vLayoutSort = Utils.findRequiredView(source, R.id.vLayoutSort, "field 'vLayoutSort'");
  }

  @Override
  public void unbind() {
    SeriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vChapterList = null;
    target.vBack = null;
    target.vLoading = null;
    target.vSort = null;
    target.vTitle = null;
    target.vNumberChapter = null;
    target.vImageCover = null;
    target.vLayoutBulkDiscount = null;
    target.vLayoutBulkPurchase = null;
    target.vBulkPurchase = null;
    target.vLayoutSort = null;
  }
}
