/*
 * Binds the reading screen of a ReadingNormalStoryFragment. The base reading binding is built
 * first from the same target and source. This class then looks up twenty-one more views and writes
 * them into the fragment's fields: the reading list, header, background images, auto-tap controls,
 * share, sound and back buttons, ad countdown and loading overlay. unbind reverses this by
 * clearing its own twenty-one fields and then handing off to the base class's unbind. A second
 * unbind call throws before it reaches the base class.
 */
package vn.braronex.app.peep.screen.story.normal.reading;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.screen.story.base.reading.BaseReadingStoryFragment_ViewBinding;
import vn.braronex.app.peep.view.UntilAdDisplayView;

/**
 * Extending the base reading binding lets one object bind both the base class's views and this
 * class's views, and lets one unbind call release them all.
 */
public final class ReadingNormalStoryFragment_ViewBinding extends BaseReadingStoryFragment_ViewBinding {
  /**
   * Typed as the concrete fragment so the subclass-only fields below can be assigned. The null
   * check in unbind reads this field.
   */
  public ReadingNormalStoryFragment target;

  @UiThread
  public ReadingNormalStoryFragment_ViewBinding(ReadingNormalStoryFragment target, View source) {
    // Java requires the super call first, so the base views are bound before any view here. If the
    // base constructor throws, none of the fields below are set.
    super(target, source);

    // Assigned only after super returns, because no statement may come before the super call.
    this.target = target;

    target.vReadingNormal = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_reading_normal, "field 'vReadingNormal'"), R.id.rv_reading_normal, "field 'vReadingNormal'", RecyclerView.class);
    // btnPeep is looked up with RelativeLayout as its class, not a button type.
    target.btnPeep = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btn_peep, "field 'btnPeep'"), R.id.btn_peep, "field 'btnPeep'", RelativeLayout.class);
    target.vTextHoldToShowAll = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_hold_to_show_all, "field 'vTextHoldToShowAll'"), R.id.tv_hold_to_show_all, "field 'vTextHoldToShowAll'", TextView.class);
    target.vAutoTap = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_auto_tap, "field 'vAutoTap'"), R.id.iv_auto_tap, "field 'vAutoTap'", ImageView.class);
    target.vAutoTapSpeed = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_auto_tap_speed, "field 'vAutoTapSpeed'"), R.id.iv_auto_tap_speed, "field 'vAutoTapSpeed'", ImageView.class);
    target.imgBackground = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_background, "field 'imgBackground'"), R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.imgBackgroundGradient = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_background_gradient, "field 'imgBackgroundGradient'"), R.id.img_background_gradient, "field 'imgBackgroundGradient'", ImageView.class);
    target.imgReadingPlus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_reading_plus, "field 'imgReadingPlus'"), R.id.img_reading_plus, "field 'imgReadingPlus'", ImageView.class);
    target.tvStoryName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_story_name, "field 'tvStoryName'"), R.id.tv_story_name, "field 'tvStoryName'", TextView.class);
    target.tvChapterNum = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_chapter_num, "field 'tvChapterNum'"), R.id.tv_chapter_num, "field 'tvChapterNum'", TextView.class);
    target.cstrHeader = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cstr_header, "field 'cstrHeader'"), R.id.cstr_header, "field 'cstrHeader'", ConstraintLayout.class);
    target.layoutNormal = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_normal, "field 'layoutNormal'"), R.id.layout_normal, "field 'layoutNormal'", ConstraintLayout.class);
    target.vBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_banner, "field 'vBanner'"), R.id.img_banner, "field 'vBanner'", ImageView.class);
    target.vShare = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_share, "field 'vShare'"), R.id.img_share, "field 'vShare'", ImageView.class);
    // The field name does not follow the id here: cl_menu is stored in vChapters, and img_up below
    // goes into vBtnBack. The label string follows the field name, not the id.
    target.vChapters = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cl_menu, "field 'vChapters'"), R.id.cl_menu, "field 'vChapters'", ConstraintLayout.class);
    target.vBtnSound = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_btn_sound, "field 'vBtnSound'"), R.id.iv_btn_sound, "field 'vBtnSound'", ImageView.class);
    target.vBtnBack = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_up, "field 'vBtnBack'"), R.id.img_up, "field 'vBtnBack'", ImageView.class);
    // LottieAnimationView, and UntilAdDisplayView further down, go through the same castView call
    // as the platform widgets, with their own classes as the expected type.
    target.vScrollHand = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.animation_scroll_hand, "field 'vScrollHand'"), R.id.animation_scroll_hand, "field 'vScrollHand'", LottieAnimationView.class);
    target.vCountDownShowAds = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_count_down_show_ads, "field 'vCountDownShowAds'"), R.id.layout_count_down_show_ads, "field 'vCountDownShowAds'", UntilAdDisplayView.class);
    target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_loading, "field 'vLoading'"), R.id.layout_loading, "field 'vLoading'", RelativeLayout.class);
    target.vReadWithoutAd = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_read_without_ads, "field 'vReadWithoutAd'"), R.id.tv_read_without_ads, "field 'vReadWithoutAd'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadingNormalStoryFragment target = this.target;
    // Only this subclass's target is checked, so a repeated call throws here before the base
    // unbind would run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. Each one set in the constructor needs
    // its reset here.
    target.vReadingNormal = null;
    target.btnPeep = null;
    target.vTextHoldToShowAll = null;
    target.vAutoTap = null;
    target.vAutoTapSpeed = null;
    target.imgBackground = null;
    target.imgBackgroundGradient = null;
    target.imgReadingPlus = null;
    target.tvStoryName = null;
    target.tvChapterNum = null;
    target.cstrHeader = null;
    target.layoutNormal = null;
    target.vBanner = null;
    target.vShare = null;
    target.vChapters = null;
    target.vBtnSound = null;
    target.vBtnBack = null;
    target.vScrollHand = null;
    target.vCountDownShowAds = null;
    target.vLoading = null;
    target.vReadWithoutAd = null;
    // The base class's unbind runs last, after this class's fields are cleared. This is the
    // reverse of the constructor, where the base binds first.
    super.unbind();
  }
}
