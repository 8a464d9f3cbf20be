/*
 * Binds the views of CarouselNotificationActivity and routes its clicks to the activity. The
 * constructor stores six views as fields on the activity: loading, web view, back, next, progress
 * bar and error layout. It also attaches click listeners to six views, and each listener calls
 * onBackClicked, onNextClicked, onCloseClicked or onRetryClicked on the activity. The binding
 * keeps its own references to those six clickable views, so unbind can detach their listeners
 * after clearing the activity fields. unbind works only once.
 */
package vn.braronex.app.peep.screen.toppage.notification;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import butterknife.Unbinder;

import jp.peep.app.R;

public final class CarouselNotificationActivity_ViewBinding implements Unbinder {
  public CarouselNotificationActivity target;

  /**
   * backView and the five View fields below keep each view that has a listener. unbind needs them
   * because four of those views have no field on the activity, and vBack and vNext are nulled
   * before listeners are removed.
   */
  public View backView;

  public View nextView;

  public View closeView;

  public View closeLayout;

  public View retryView;

  public View reloadLayout;

  @UiThread
  public CarouselNotificationActivity_ViewBinding(final CarouselNotificationActivity target,
      View source) {
    this.target = target;

    // view is reused for every clickable lookup. Each listener closes over the final target, not
    // over view.
    View view;
    // vLoading is stored without a cast, so its field only needs to be a View.
    target.vLoading = ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vWebView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.wv_notification, "field 'vWebView'"), R.id.wv_notification, "field 'vWebView'", WebView.class);
    // The description names both the field and the method because this one view serves as vBack
    // and as the trigger for onBackClicked.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_back, "field 'vBack' and method 'onBackClicked'");
    target.vBack = ButterKnifeUtils.castView(view, R.id.iv_back, "field 'vBack'", ImageView.class);
    backView = view;
    // The anonymous ClickListener forwards the click to the activity. The clicked view passed to
    // doClick is ignored.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_next, "field 'vNext' and method 'onNextClicked'");
    target.vNext = ButterKnifeUtils.castView(view, R.id.iv_next, "field 'vNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
    target.vProgressbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.pb_load, "field 'vProgressbar'"), R.id.pb_load, "field 'vProgressbar'", ProgressBar.class);
    target.vError = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_webview_error, "field 'vError'"), R.id.ll_webview_error, "field 'vError'", LinearLayout.class);
    // iv_close gets a listener but no activity field, so closeView is its only reference.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
    // ll_close also calls onCloseClicked, so the icon and the layout close the screen the same
    // way.
    view = ButterKnifeUtils.findRequiredView(source, R.id.ll_close, "method 'onCloseClicked'");
    closeLayout = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_retry, "method 'onRetryClicked'");
    retryView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryClicked();
      }
    });
    // ll_reload and iv_retry both call onRetryClicked. Either one retries the load.
    view = ButterKnifeUtils.findRequiredView(source, R.id.ll_reload, "method 'onRetryClicked'");
    reloadLayout = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CarouselNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.vLoading = null;
    target.vWebView = null;
    target.vBack = null;
    target.vNext = null;
    target.vProgressbar = null;
    target.vError = null;

    // Each listener is removed before its reference is dropped. Every one of these six fields was
    // set in the constructor, so none is null on the first unbind.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    closeLayout.setOnClickListener(null);
    closeLayout = null;
    retryView.setOnClickListener(null);
    retryView = null;
    reloadLayout.setOnClickListener(null);
    reloadLayout = null;
  }
}
