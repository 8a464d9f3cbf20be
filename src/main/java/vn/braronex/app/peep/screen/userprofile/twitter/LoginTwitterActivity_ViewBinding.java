/*
 * Connects LoginTwitterActivity to its layout. Six views go into the activity's fields, and four
 * buttons get listeners that each call their own no-argument handler on the activity. Back and
 * next are both stored fields and tap targets, while close and retry are only tap targets. unbind
 * undoes both steps and throws if it is called twice.
 */
package vn.braronex.app.peep.screen.userprofile.twitter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that LoginTwitterActivity declares with ButterKnife annotations.
 */
public class LoginTwitterActivity_ViewBinding implements Unbinder {
  public LoginTwitterActivity target;
  /**
   * Tapped views kept so unbind can remove their listeners; vBackView and vNextView are the same
   * views as the activity's vBack and vNext.
   */
  private View vBackView;
  private View vCloseView;
  private View vNextView;
  private View vRetryView;

  @UiThread
  public LoginTwitterActivity_ViewBinding(final LoginTwitterActivity target, View source) {
    this.target = target;

    View view;
    target.vWebView = Utils.findRequiredViewAsType(source, R.id.vWebView, "field 'vWebView'", WebView.class);
    target.vProgressbar = Utils.findRequiredViewAsType(source, R.id.vProgressbar, "field 'vProgressbar'", ProgressBar.class);
    target.vBack = Utils.findRequiredViewAsType(source, R.id.vBack, "field 'vBack'", ImageView.class);
    target.vNext = Utils.findRequiredViewAsType(source, R.id.vNext, "field 'vNext'", ImageView.class);
    target.vError = Utils.findRequiredViewAsType(source, R.id.vError, "field 'vError'", LinearLayout.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", LinearLayout.class);
    // The quoted text names the handler in the exception thrown when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.vBack, "method 'onBackClicked'");
    vBackView = view;
    // Debounced: a tap that arrives before the main thread has handled the previous tap on any
    // debounced view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vClose, "method 'onCloseClicked'");
    vCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vNext, "method 'onNextClicked'");
    vNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vRetry, "method 'onRetryClicked'");
    vRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginTwitterActivity target = this.target;
    // target becomes null at the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWebView = null;
    target.vProgressbar = null;
    target.vBack = null;
    target.vNext = null;
    target.vError = null;
    target.vLoading = null;
    // Detaching the listeners releases their hold on the activity, along with the fields nulled
    // above.
    vBackView.setOnClickListener(null);
    vBackView = null;
    vCloseView.setOnClickListener(null);
    vCloseView = null;
    vNextView.setOnClickListener(null);
    vNextView = null;
    vRetryView.setOnClickListener(null);
    vRetryView = null;
  }
}
