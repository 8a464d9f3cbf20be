/*
 * Binds the views of the novel top page into a NovelTopPageFragment and routes clicks on the retry
 * label to the fragment's onClick. It uses the same resource ids and field types as the manga top
 * page binding; only the order of the daily bonus fields differs. The constructor finds and casts
 * each view, leaving vRetry uncast, and keeps the retry label for later. unbind nulls every field,
 * detaches the retry listener, and throws if it is called twice.
 */
package vn.braronex.app.peep.screen.toppage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;

import binding.ButterKnifeUtils;

import binding.ClickListener;

import jp.peep.app.R;

import vn.braronex.app.peep.view.loading.LoadingView;

public final class NovelTopPageFragment_ViewBinding implements Unbinder {
  public NovelTopPageFragment target;

  /**
   * This field holds the view that received the click listener, so unbind can set that listener
   * back to null.
   */
  public View retryLabel;

  @UiThread
  public NovelTopPageFragment_ViewBinding(final NovelTopPageFragment target, View source) {
    this.target = target;

    // vRetry is taken as a plain View, without the castView step the other fields go through.
    target.vRetry = ButterKnifeUtils.findRequiredView(source, R.id.cl_retry, "field 'vRetry'");
    target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LoadingView.class);
    target.vRefresh = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.sw_top_page, "field 'vRefresh'"), R.id.sw_top_page, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.vRecyclerView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_top_page, "field 'vRecyclerView'"), R.id.rv_top_page, "field 'vRecyclerView'", RecyclerView.class);
    // The daily bonus container, button and remaining time text are bound here, before the notice
    // message views. This order has no effect on the result, because each lookup is independent.
    target.vLayoutDailyBonus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_daily_bonus, "field 'vLayoutDailyBonus'"), R.id.layout_daily_bonus, "field 'vLayoutDailyBonus'", ConstraintLayout.class);
    target.vDailyBonus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btn_daily_bonus, "field 'vDailyBonus'"), R.id.btn_daily_bonus, "field 'vDailyBonus'", ImageView.class);
    target.vRemainingTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_remaining_time, "field 'vRemainingTime'"), R.id.tv_remaining_time, "field 'vRemainingTime'", TextView.class);
    target.vNoticeMessage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rl_notice_message, "field 'vNoticeMessage'"), R.id.rl_notice_message, "field 'vNoticeMessage'", RelativeLayout.class);
    target.vNoticeMessageGenre = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_notice_message_genre, "field 'vNoticeMessageGenre'"), R.id.iv_notice_message_genre, "field 'vNoticeMessageGenre'", ImageView.class);
    target.vNoticeMessageTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_notice_message_title, "field 'vNoticeMessageTitle'"), R.id.tv_notice_message_title, "field 'vNoticeMessageTitle'", TextView.class);
    target.vNoticeMessageClose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_notice_message_close, "field 'vNoticeMessageClose'"), R.id.iv_notice_message_close, "field 'vNoticeMessageClose'", ImageView.class);
    target.vTopBarLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_topbar, "field 'vTopBarLayout'"), R.id.layout_topbar, "field 'vTopBarLayout'", AppBarLayout.class);
    target.vTopBarContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_topbar_content, "field 'vTopBarContent'"), R.id.layout_topbar_content, "field 'vTopBarContent'", RelativeLayout.class);
    target.vSearch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_search, "field 'vSearch'"), R.id.iv_search, "field 'vSearch'", ImageView.class);
    // FIAMView, FIAMImageOnly and FIAMVideo are not imported, so they must be classes of this
    // package. The views with these ids must be of those types.
    target.fiamCardView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.fiamCardView, "field 'fiamCardView'"), R.id.fiamCardView, "field 'fiamCardView'", FIAMView.class);
    target.fiamImageOnly = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.fiamCardViewImage, "field 'fiamImageOnly'"), R.id.fiamCardViewImage, "field 'fiamImageOnly'", FIAMImageOnly.class);
    target.fiamVideo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.fiamVideo, "field 'fiamVideo'"), R.id.fiamVideo, "field 'fiamVideo'", FIAMVideo.class);
    // This view is looked up only to attach a listener; the fragment gets no field for it.
    View view = ButterKnifeUtils.findRequiredView(source, R.id.lbl_retry, "method 'onClick'");
    retryLabel = view;
    // The anonymous listener holds target, so the view keeps the fragment referenced while the
    // listener stays attached.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void handleClick(View v) {
        // Clicks are forwarded unchanged to the fragment's onClick, which receives the retry label
        // view as its argument.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NovelTopPageFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException. This also
    // protects the retryLabel access below from a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order the constructor set them. Any new bound field needs
    // a matching line here.
    target.vRetry = null;
    target.vLoading = null;
    target.vRefresh = null;
    target.vRecyclerView = null;
    target.vLayoutDailyBonus = null;
    target.vDailyBonus = null;
    target.vRemainingTime = null;
    target.vNoticeMessage = null;
    target.vNoticeMessageGenre = null;
    target.vNoticeMessageTitle = null;
    target.vNoticeMessageClose = null;
    target.vTopBarLayout = null;
    target.vTopBarContent = null;
    target.vSearch = null;
    target.fiamCardView = null;
    target.fiamImageOnly = null;
    target.fiamVideo = null;

    // Removing the listener ends the retry label's reference to the fragment. Nulling retryLabel
    // then drops the binding's own reference to the view.
    retryLabel.setOnClickListener(null);
    retryLabel = null;
  }
}
