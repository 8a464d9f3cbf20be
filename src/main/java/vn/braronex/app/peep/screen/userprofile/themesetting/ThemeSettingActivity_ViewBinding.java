/*
 * Connects ThemeSettingActivity to its layout. The constructor stores eight views in the
 * activity's fields and routes taps on the three theme rows to the activity's onClick, passing the
 * tapped row. The rows are also kept in this object's fields, so that unbind can clear their
 * listeners after nulling the activity's fields. A second unbind throws.
 */
package vn.braronex.app.peep.screen.userprofile.themesetting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import jp.peep.app.R;
import vn.braronex.app.peep.view.BoldTextView;

/**
 * Binds the views and clicks that ThemeSettingActivity declares with ButterKnife annotations.
 */
public class ThemeSettingActivity_ViewBinding implements Unbinder {
  public ThemeSettingActivity target;
  /**
   * The three theme rows, held so unbind can detach their listeners.
   */
  private View layoutSystemThemeView;
  private View layoutDarkThemeView;
  private View layoutLightThemeView;

  @UiThread
  public ThemeSettingActivity_ViewBinding(final ThemeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", BoldTextView.class);
    // The three rb views must be ImageViews; a view with any other class under these ids fails at
    // this lookup.
    target.rbSystemTheme = Utils.findRequiredViewAsType(source, R.id.rb_system_theme, "field 'rbSystemTheme'", ImageView.class);
    target.rbDarkTheme = Utils.findRequiredViewAsType(source, R.id.rb_dark_theme, "field 'rbDarkTheme'", ImageView.class);
    target.rbLightTheme = Utils.findRequiredViewAsType(source, R.id.rb_light_theme, "field 'rbLightTheme'", ImageView.class);
    target.layoutSystemTheme = Utils.findRequiredViewAsType(source, R.id.layout_system_theme, "field 'layoutSystemTheme'", FrameLayout.class);
    target.layoutDarkTheme = Utils.findRequiredViewAsType(source, R.id.layout_dark_theme, "field 'layoutDarkTheme'", FrameLayout.class);
    target.layoutLightTheme = Utils.findRequiredViewAsType(source, R.id.layout_light_theme, "field 'layoutLightTheme'", FrameLayout.class);
    // This is the same row already stored as layoutSystemTheme above; finding it again only serves
    // to attach the click listener, and the same holds for the dark and light rows.
    view = Utils.findRequiredView(source, R.id.layout_system_theme, "method 'onClick'");
    layoutSystemThemeView = view;
    // The debouncing listener drops a tap that comes before the main thread has handled the
    // previous one, so rapid taps on two theme rows produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dark_theme, "method 'onClick'");
    layoutDarkThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light_theme, "method 'onClick'");
    layoutLightThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ThemeSettingActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.lblTitle = null;
    target.rbSystemTheme = null;
    target.rbDarkTheme = null;
    target.rbLightTheme = null;
    target.layoutSystemTheme = null;
    target.layoutDarkTheme = null;
    target.layoutLightTheme = null;
    // Removing the listeners drops their captured target reference along with the activity's
    // views.
    layoutSystemThemeView.setOnClickListener(null);
    layoutSystemThemeView = null;
    layoutDarkThemeView.setOnClickListener(null);
    layoutDarkThemeView = null;
    layoutLightThemeView.setOnClickListener(null);
    layoutLightThemeView = null;
  }
}
