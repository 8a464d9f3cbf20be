/*
 * Binds the splash screen's views into a SplashActivity: the splash image, the logo and the
 * background container. unbind clears them again and may succeed only once per binding, since a
 * second call throws IllegalStateException.
 */
package vn.braronex.app.peep.screen.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.vSplash = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.iv_splash,
        "field 'vSplash'"), R.id.iv_splash, "field 'vSplash'", ImageView.class);
    target.vLogo = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.iv_logo,
        "field 'vLogo'"), R.id.iv_logo, "field 'vLogo'", ImageView.class);
    // vBackground takes the found view without a cast, so the field keeps the type findRequired
    // returns rather than a specific widget class.
    target.vBackground = ButterKnifeUtils.findRequired(source, R.id.cl_background, "field 'vBackground'");
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSplash = null;
    target.vLogo = null;
    target.vBackground = null;
  }
}
