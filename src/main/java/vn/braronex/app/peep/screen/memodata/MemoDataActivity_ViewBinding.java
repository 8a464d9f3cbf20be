/*
 * Fills six view fields of the memo screen from the source view and wires the close view so that a
 * tap calls onCloseClicked on the activity. The close view is also kept in closeView, because
 * unbind has to take that listener off again, while the other views are only nulled. Unbind works
 * once and throws after that.
 */
package vn.braronex.app.peep.screen.memodata;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that MemoDataActivity declares with ButterKnife annotations.
 */
public class MemoDataActivity_ViewBinding implements Unbinder {
  public MemoDataActivity target;
  /**
   * Held only so that unbind can remove the click listener set on it.
   */
  private View closeView;

  @UiThread
  public MemoDataActivity_ViewBinding(final MemoDataActivity target, View source) {
    this.target = target;

    View view;
    target.vMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'vMain'", RelativeLayout.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'vTitle'", TextView.class);
    target.vMemo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'vMemo'", EditText.class);
    target.vSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'vSave'", TextView.class);
    target.vMaxMemo = Utils.findRequiredViewAsType(source, R.id.max_memo, "field 'vMaxMemo'", TextView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
    closeView = view;
    // DebouncingOnClickListener ignores a further click that comes before the first has been
    // handled on the main thread, so a quick double tap closes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MemoDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMain = null;
    target.vTitle = null;
    target.vMemo = null;
    target.vSave = null;
    target.vMaxMemo = null;
    target.vLoading = null;
    // The anonymous listener holds the activity, so it is removed here, not just nulled, so that
    // the view no longer refers to it.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
