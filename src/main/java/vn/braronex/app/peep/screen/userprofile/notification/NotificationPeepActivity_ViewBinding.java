/*
 * Connects a NotificationPeepActivity to its loading view, header and notification RecyclerView,
 * and routes clicks on the back image to the activity's no-argument onClick. unbind clears those
 * fields and removes the back listener. It throws IllegalStateException if called after an earlier
 * unbind.
 */
package vn.braronex.app.peep.screen.userprofile.notification;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import e.ClickCallback;

import jp.peep.app.R;

public final class NotificationPeepActivity_ViewBinding implements Unbinder {
  public NotificationPeepActivity target;

  public View viewImgBack;

  @UiThread
  public NotificationPeepActivity_ViewBinding(final NotificationPeepActivity target, View source) {
    this.target = target;

    View view;
    target.vLoading = ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vHeader = ButterKnifeUtils.findRequiredView(source, R.id.cl_header, "field 'vHeader'");
    target.vNotifications = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_notification, "field 'vNotifications'"), R.id.rv_notification, "field 'vNotifications'", RecyclerView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void call(View v) {
        // The clicked view is dropped here, because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationPeepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vHeader = null;
    target.vNotifications = null;

    // The anonymous callback captures target, so it is detached here as well as the fields being
    // nulled.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
