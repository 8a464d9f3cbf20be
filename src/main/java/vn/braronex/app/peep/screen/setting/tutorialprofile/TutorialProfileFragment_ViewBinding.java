/*
 * Connects a TutorialProfileFragment to its layout by filling the fragment's view fields and
 * routing clicks on the age text and the male, female and others buttons to the fragment's
 * handlers. Views fetched with findRequired are treated as mandatory. imgOthers, vTutorial,
 * vBonus, vCoins, vContent and the others button go through plain findViewById and may be absent
 * from the layout. The clickable views are kept on the binding so that unbind can detach their
 * listeners, which hold the target, after it nulls the fragment's fields.
 */
package vn.braronex.app.peep.screen.setting.tutorialprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ClickListener;
import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.loading.LoadingView;

public final class TutorialProfileFragment_ViewBinding implements Unbinder {
  public TutorialProfileFragment target;

  /**
   * These are the clickable views, kept only so unbind can remove their listeners. ageView,
   * maleView and femaleView are set whenever the constructor completes, and othersView only when
   * the layout has btn_others.
   */
  public View ageView;

  public View maleView;

  public View femaleView;

  public View othersView;

  @UiThread
  public TutorialProfileFragment_ViewBinding(final TutorialProfileFragment target, View source) {
    this.target = target;

    target.imgMale = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.img_male,
        "field 'imgMale'"), R.id.img_male, "field 'imgMale'", ImageView.class);
    target.imgFemale = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.img_female,
        "field 'imgFemale'"), R.id.img_female, "field 'imgFemale'", ImageView.class);
    // findViewById yields null when R.id.img_others is not under source, and the field then gets
    // whatever cast returns for that null.
    target.imgOthers = ButterKnifeUtils.cast(source.findViewById(R.id.img_others), R.id.img_others, "field 'imgOthers'", ImageView.class);
    // The tv_age view serves twice: it is cast into the tvAge field and also becomes the click
    // source for onAgeClicked.
    View view = ButterKnifeUtils.findRequired(source, R.id.tv_age, "field 'tvAge' and method 'onAgeClicked'");
    target.tvAge = ButterKnifeUtils.cast(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    ageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onAgeClicked();
      }
    });
    target.vTutorial = ButterKnifeUtils.cast(source.findViewById(R.id.tv_setting_tutorial), R.id.tv_setting_tutorial, "field 'vTutorial'", TextView.class);
    target.vBonus = ButterKnifeUtils.cast(source.findViewById(R.id.tv_bonus), R.id.tv_bonus, "field 'vBonus'", TextView.class);
    target.vCoins = ButterKnifeUtils.cast(source.findViewById(R.id.iv_coins), R.id.iv_coins, "field 'vCoins'", ImageView.class);
    target.vContent = ButterKnifeUtils.cast(source.findViewById(R.id.ll_setting_title), R.id.ll_setting_title, "field 'vContent'", LinearLayout.class);
    target.vLoading = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.v_loading,
        "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LoadingView.class);
    target.vNext = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.tv_next,
        "field 'vNext'"), R.id.tv_next, "field 'vNext'", TextView.class);
    target.vLater = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.tv_later,
        "field 'vLater'"), R.id.tv_later, "field 'vLater'", TextView.class);
    view = ButterKnifeUtils.findRequired(source, R.id.btn_male, "method 'onMaleClick'");
    maleView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onMaleClick();
      }
    });
    view = ButterKnifeUtils.findRequired(source, R.id.btn_female, "method 'onFemaleClick'");
    femaleView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onFemaleClick();
      }
    });
    // btn_others is optional, so its listener and othersView are set only when the view exists,
    // and unbind checks the same condition.
    view = source.findViewById(R.id.btn_others);
    if (view != null) {
      othersView = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View view) {
          target.onOtherClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    TutorialProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMale = null;
    target.imgFemale = null;
    target.imgOthers = null;
    target.tvAge = null;
    target.vTutorial = null;
    target.vBonus = null;
    target.vCoins = null;
    target.vContent = null;
    target.vLoading = null;
    target.vNext = null;
    target.vLater = null;

    // Listeners are cleared because each one captures the fragment. These three are not
    // null-checked, since the constructor already called setOnClickListener on them.
    ageView.setOnClickListener(null);
    ageView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    if (othersView != null) {
      othersView.setOnClickListener(null);
      othersView = null;
    }
  }
}
