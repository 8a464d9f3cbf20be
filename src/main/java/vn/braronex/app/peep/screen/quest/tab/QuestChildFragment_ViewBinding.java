/*
 * Binds a quest tab's root container, recycler view, loading view and retry container into the
 * fragment, and forwards taps on the retry control, with the tapped view, to the fragment's
 * onClick. The retry control is kept in a field for unbind, which nulls the fragment's four view
 * fields, detaches that listener and forgets the control. A second unbind throws.
 */
package vn.braronex.app.peep.screen.quest.tab;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.loading.LoadingView;

public final class QuestChildFragment_ViewBinding implements Unbinder {
  public QuestChildFragment target;

  /**
   * Kept only so that unbind can remove the listener attached in the constructor.
   */
  public View retryView;

  @UiThread
  public QuestChildFragment_ViewBinding(final QuestChildFragment target, View source) {
    this.target = target;

    View view;
    target.container = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.vQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_quest, "field 'vQuest'"), R.id.rv_quest, "field 'vQuest'", RecyclerView.class);
    target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LoadingView.class);
    // Bound as a plain View with no cast; this is the cl_retry container, not the v_retry control
    // that gets the listener below.
    target.vRetry = ButterKnifeUtils.findRequiredView(source, R.id.cl_retry, "field 'vRetry'");
    view = ButterKnifeUtils.findRequiredView(source, R.id.v_retry, "method 'onClick'");
    retryView = view;
    // The qualified name is needed because ClickListener is not imported in this file.
    view.setOnClickListener(new binding.ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QuestChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.vQuest = null;
    target.vLoading = null;
    target.vRetry = null;

    // The listener must be detached before the field is nulled, because this field is unbind's
    // only reference to the control.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
