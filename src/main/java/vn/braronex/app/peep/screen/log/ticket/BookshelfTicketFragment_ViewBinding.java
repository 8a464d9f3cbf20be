/*
 * Binds BookshelfTicketFragment's loading view, title, call-to-action, sample, ticket total, story
 * list, empty state and retry view to its fields. It also routes clicks on the retry view to the
 * fragment's onClick. Unbind clears the fields, removes that click listener and drops the stored
 * view. Because the target is nulled, a second unbind throws.
 */
package vn.braronex.app.peep.screen.log.ticket;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that BookshelfTicketFragment declares with ButterKnife annotations.
 */
public class BookshelfTicketFragment_ViewBinding implements Unbinder {
  public BookshelfTicketFragment target;
  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View tvRetryView;

  @UiThread
  public BookshelfTicketFragment_ViewBinding(final BookshelfTicketFragment target, View source) {
    this.target = target;

    View view;
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTitle'", TextView.class);
    target.vCtaTicket = Utils.findRequiredViewAsType(source, R.id.tv_ctaTicket, "field 'vCtaTicket'", TextView.class);
    target.vSample = Utils.findRequiredViewAsType(source, R.id.sample, "field 'vSample'", TextView.class);
    target.vTotalTicket = Utils.findRequiredViewAsType(source, R.id.tv_total_ticket, "field 'vTotalTicket'", TextView.class);
    target.vStories = Utils.findRequiredViewAsType(source, R.id.stories, "field 'vStories'", RecyclerView.class);
    target.vEmptyList = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'vEmptyList'", ConstraintLayout.class);
    target.vRetry = Utils.findRequiredView(source, R.id.tv_retry, "field 'vRetry'");
    // tv_retry is looked up a second time for the click handler; with the same id and source it
    // gives the same view as vRetry.
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onClick'");
    tvRetryView = view;
    // The debouncing listener ignores a click that arrives right after one it has just passed on,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BookshelfTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vTitle = null;
    target.vCtaTicket = null;
    target.vSample = null;
    target.vTotalTicket = null;
    target.vStories = null;
    target.vEmptyList = null;
    target.vRetry = null;
    // Removing the listener drops its hold on the fragment captured in doClick.
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
