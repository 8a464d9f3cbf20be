/*
 * Binds the ViewPager and TabLayout of LogFragment. Both are required. unbind clears them and
 * throws if called a second time.
 */
package vn.braronex.app.peep.screen.log;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import jp.peep.app.R;

public final class LogFragment_ViewBinding implements Unbinder {
  public LogFragment target;

  @UiThread
  public LogFragment_ViewBinding(LogFragment target, View source) {
    this.target = target;

    // Both views are only looked up and stored here; this code makes no link between the pager and
    // the tabs.
    target.vLogPager = Utils.castView(Utils.findRequiredView(source, R.id.vp_log, "field 'vLogPager'"), R.id.vp_log, "field 'vLogPager'", ViewPager.class);
    target.vTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tl_log, "field 'vTabLayout'"), R.id.tl_log, "field 'vTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    LogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLogPager = null;
    target.vTabLayout = null;
  }
}
