/*
 * Binds the web page screen of LandingPageActivity. It stores the loading view, WebView, back and
 * next icons, progress bar and error layout on the activity. It routes six clickable views to four
 * handlers. Back and next call onBackClicked and onNextClicked. The close icon and close layout
 * both call onCloseClicked. The retry icon and reload layout both call onRetryClicked. Each
 * clickable view is also kept on this binding so that unbind can remove its listener after
 * clearing the activity's view fields.
 */
package vn.braronex.app.peep.screen.landingpage;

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

public final class LandingPageActivity_ViewBinding implements Unbinder {
  public LandingPageActivity target;

  /**
   * Six view fields, one per clickable view; four of them are never stored on the activity.
   * findRequiredView never returns null, so after construction unbind can call each without a null
   * check.
   */
  public View backView;

  public View nextView;

  public View closeView;

  public View closeLayoutView;

  public View retryView;

  public View reloadLayoutView;

  @UiThread
  public LandingPageActivity_ViewBinding(final LandingPageActivity target, View source) {
    this.target = target;

    View view;
    // vLoading is stored as a plain View with no cast, so any view class with this id is accepted.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vWebView = Utils.castView(Utils.findRequiredView(source, R.id.wv_main, "field 'vWebView'"), R.id.wv_main, "field 'vWebView'", WebView.class);
    // One lookup serves two purposes: it fills vBack and also receives the listener. The
    // description names both, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'vBack' and method 'onBackClicked'");
    target.vBack = Utils.castView(view, R.id.iv_back, "field 'vBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap normally calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'vNext' and method 'onNextClicked'");
    target.vNext = Utils.castView(view, R.id.iv_next, "field 'vNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    target.vProgressbar = Utils.castView(Utils.findRequiredView(source, R.id.pb_load, "field 'vProgressbar'"), R.id.pb_load, "field 'vProgressbar'", ProgressBar.class);
    target.vError = Utils.castView(Utils.findRequiredView(source, R.id.ll_webview_error, "field 'vError'"), R.id.ll_webview_error, "field 'vError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    // A second path into onCloseClicked: tapping either iv_close or ll_close has the same effect.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onCloseClicked'");
    closeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_retry, "method 'onRetryClicked'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClicked();
      }
    });
    // Like close, retry has two entry points: iv_retry and ll_reload both call onRetryClicked.
    view = Utils.findRequiredView(source, R.id.ll_reload, "method 'onRetryClicked'");
    reloadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LandingPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vWebView = null;
    target.vBack = null;
    target.vNext = null;
    target.vProgressbar = null;
    target.vError = null;

    // Each listener captured the activity through the final constructor parameter, so removing all
    // six releases the activity from these views.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    reloadLayoutView.setOnClickListener(null);
    reloadLayoutView = null;
  }
}
