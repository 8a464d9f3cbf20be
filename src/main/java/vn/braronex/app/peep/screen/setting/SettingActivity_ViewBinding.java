/*
 * Connects the setting screen's pager, loading view and background image to the activity. The
 * pager is cast to the app's LockedViewPager and the loading view to LoadingView, so the layout
 * must use those classes at these ids. Unbind clears the target first and then nulls the three
 * fields, so a second call throws.
 */
package vn.braronex.app.peep.screen.setting;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;
import vn.braronex.app.peep.view.LockedViewPager;
import vn.braronex.app.peep.view.loading.LoadingView;

/**
 * Binds the views and clicks that SettingActivity declares with ButterKnife annotations.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.vSettingPager = Utils.findRequiredViewAsType(source, R.id.v_setting_pager, "field 'vSettingPager'", LockedViewPager.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'vLoading'", LoadingView.class);
    target.vBackground = Utils.findRequiredViewAsType(source, R.id.v_background, "field 'vBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSettingPager = null;
    target.vLoading = null;
    target.vBackground = null;
  }
}
