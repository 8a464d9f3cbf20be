/*
 * Wires a PasswordChangeFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view under source by resource id and stores it in the fragment's
 * fields. It also attaches click listeners that forward to the fragment's back, next, close and
 * retry handlers. The six views that carry listeners are kept in this object so unbind can detach
 * them. unbind runs after the constructor and succeeds only once.
 */
package vn.braronex.app.peep.screen.userprofile.devicechange.passwordchange;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ViewClickListener;

import jp.peep.app.R;

/**
 * A non-null target means the binding is live; unbind sets it to null, and that null is how a
 * repeated unbind is detected.
 */
public final class PasswordChangeFragment_ViewBinding implements Unbinder {
  public PasswordChangeFragment target;

  /**
   * backView and nextView repeat views the fragment also holds; they are stored here so unbind can
   * reach them after the fragment's fields are cleared.
   */
  public View backView;

  public View nextView;

  /**
   * The close and retry views have no fragment field, so these fields are the only place their
   * listeners can be removed from.
   */
  public View closeIconView;

  public View closeLayoutView;

  public View retryIconView;

  public View reloadLayoutView;

  @UiThread
  public PasswordChangeFragment_ViewBinding(final PasswordChangeFragment target, View source) {
    this.target = target;

    View view;
    // vLoading is assigned without a cast, so any view type at v_loading is accepted; every other
    // field is cast to a specific widget class.
    target.vLoading = ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vWebView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.wv_password, "field 'vWebView'"), R.id.wv_password, "field 'vWebView'", WebView.class);
    // One lookup serves both the vBack field and the click listener, and the description string
    // names both bindings.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_back, "field 'vBack' and method 'onBackClicked'");
    target.vBack = ButterKnifeUtils.castView(view, R.id.iv_back, "field 'vBack'", ImageView.class);
    backView = view;
    // The anonymous listener captures the final target parameter, so the view keeps the fragment
    // reachable until unbind replaces the listener.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClicked();
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_next, "field 'vNext' and method 'onNextClicked'");
    target.vNext = ButterKnifeUtils.castView(view, R.id.iv_next, "field 'vNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onNextClicked();
      }
    });
    target.vProgressbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.pb_load, "field 'vProgressbar'"), R.id.pb_load, "field 'vProgressbar'", ProgressBar.class);
    target.vError = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_webview_error, "field 'vError'"), R.id.ll_webview_error, "field 'vError'", LinearLayout.class);
    // iv_close is bound only for its click, so no fragment field receives it.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    closeIconView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseClicked();
      }
    });
    // ll_close calls the same onCloseClicked as iv_close, so either view closes.
    view = ButterKnifeUtils.findRequiredView(source, R.id.ll_close, "method 'onCloseClicked'");
    closeLayoutView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseClicked();
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_retry, "method 'onRetryClicked'");
    retryIconView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onRetryClicked();
      }
    });
    // ll_reload and iv_retry both call onRetryClicked.
    view = ButterKnifeUtils.findRequiredView(source, R.id.ll_reload, "method 'onRetryClicked'");
    reloadLayoutView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call find null and
    // throw rather than clear the views twice.
    PasswordChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vWebView = null;
    target.vBack = null;
    target.vNext = null;
    target.vProgressbar = null;
    target.vError = null;

    // Each listener is removed before its field is nulled, because the listener holds the captured
    // fragment and would keep it alive through the view.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    retryIconView.setOnClickListener(null);
    retryIconView = null;
    reloadLayoutView.setOnClickListener(null);
    reloadLayoutView = null;
  }
}
