/*
 * Binds a quest screen's help icon, tab strip, view pager, get-all bonus text and layout, loading
 * view and retry container into the activity. It also attaches listeners to the close and retry
 * controls, and both forward the view they receive to the activity's single onClick, which must
 * tell the two apart. The two listener views are kept in fields so that unbind can detach them
 * after clearing the activity's fields. A second unbind throws.
 */
package vn.braronex.app.peep.screen.quest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import jp.peep.app.R;

import vn.braronex.app.peep.view.loading.LoadingView;

public final class QuestActivity_ViewBinding implements Unbinder {
  public QuestActivity target;

  /**
   * Holds the close control so that unbind can remove its listener.
   */
  public View closeView;

  /**
   * Retry control with id v_retry, distinct from the vRetry container bound from cl_retry.
   */
  public View retryView;

  @UiThread
  public QuestActivity_ViewBinding(final QuestActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each listener view before that view is stored in its own field.
    View view;
    target.vHelp = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_help, "field 'vHelp'"), R.id.v_help, "field 'vHelp'", ImageView.class);
    target.vTabLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tl_quest, "field 'vTabLayout'"), R.id.tl_quest, "field 'vTabLayout'", TabLayout.class);
    target.vQuestViewPager = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.vp_quest, "field 'vQuestViewPager'"), R.id.vp_quest, "field 'vQuestViewPager'", ViewPager.class);
    target.vGetAllBonus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_get_all_bonus, "field 'vGetAllBonus'"), R.id.tv_get_all_bonus, "field 'vGetAllBonus'", TextView.class);
    target.vLayoutGetAll = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_get_all, "field 'vLayoutGetAll'"), R.id.layout_get_all, "field 'vLayoutGetAll'", ConstraintLayout.class);
    target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LoadingView.class);
    // Stored as a plain View with no cast, unlike the other fields above.
    target.vRetry = ButterKnifeUtils.findRequiredView(source, R.id.cl_retry, "field 'vRetry'");
    view = ButterKnifeUtils.findRequiredView(source, R.id.v_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Forwarding the received view lets one onClick serve both controls.
        target.onClick(clickedView);
      }
    });
    // Reassigning the local is harmless because closeView already holds the first view.
    view = ButterKnifeUtils.findRequiredView(source, R.id.v_retry, "method 'onClick'");
    retryView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QuestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHelp = null;
    target.vTabLayout = null;
    target.vQuestViewPager = null;
    target.vGetAllBonus = null;
    target.vLayoutGetAll = null;
    target.vLoading = null;
    target.vRetry = null;

    // These lines assume the constructor finished, since a null closeView or retryView would throw
    // here.
    closeView.setOnClickListener(null);
    closeView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
