/*
 * Binds the story screen's views onto a JalleTorStoryFragment and releases them. The constructor
 * stores the fragment as target and then assigns each field from a lookup in the source view by
 * resource id. Fields that need a widget type go through findRequiredViewAsType with the expected
 * class, while many layouts stay plain Views. Unbind must follow the constructor and run only
 * once: it nulls target first, then every field the constructor set, in the same order, so the
 * fragment holds no references to those views.
 */
package vn.braronex.app.peep.screen.story.jalletor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.nex3z.flowlayout.FlowLayout;

import binding.ButterKnifeUtils;

import eightbitlab.com.blurview.BlurView;

import jp.peep.app.R;

import vn.braronex.app.peep.view.LockableNestedScrollView;
import vn.braronex.app.peep.view.StoryExpiresView;

/**
 * Final and not extending another binding, unlike the reading-story bindings, so all its fields
 * are bound and cleared in this one class.
 */
public final class JalleTorStoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what the guard in unbind
   * checks.
   */
  public JalleTorStoryFragment target;

  /**
   * source is the view tree searched for each id below; all lookups use the findRequired helpers,
   * and none of them is optional.
   */
  @UiThread
  public JalleTorStoryFragment_ViewBinding(JalleTorStoryFragment target, View source) {
    this.target = target;

    // Series header pieces: the layout as a plain View and its title as a TextView.
    target.vSeries = ButterKnifeUtils.findRequiredView(source, R.id.layout_series, "field 'vSeries'");
    target.vTitleSeries = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tv_title_series, "field 'vTitleSeries'"), R.id.tv_title_series, "field 'vTitleSeries'", TextView.class);
    // vLoading is kept untyped, so only View methods such as visibility changes apply to it
    // without a cast.
    target.vLoading = ButterKnifeUtils.findRequiredView(source, R.id.layout_loading, "field 'vLoading'");
    // The scroll container is bound as the app's LockableNestedScrollView type, so its own methods
    // are reachable through the field.
    target.vScroll = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.scroll_view, "field 'vScroll'"), R.id.scroll_view, "field 'vScroll'", LockableNestedScrollView.class);
    // The cover image and its background are two distinct ImageViews bound from separate ids.
    target.vImageCover = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_cover, "field 'vImageCover'"), R.id.iv_cover, "field 'vImageCover'", ImageView.class);
    target.vBackgroundCover = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_background_cover, "field 'vBackgroundCover'"), R.id.iv_background_cover, "field 'vBackgroundCover'", ImageView.class);
    target.vBack = ButterKnifeUtils.findRequiredView(source, R.id.img_back, "field 'vBack'");
    target.vLayoutDescription = ButterKnifeUtils.findRequiredView(source, R.id.ll_story_description, "field 'vLayoutDescription'");
    // The favorite button and its tooltip copy are separate ImageViews; the tooltip container is
    // bound further down as vTooltipFavorite and its close icon as vCloseTooltipFavorite.
    target.vImgFavorite = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_favorite, "field 'vImgFavorite'"), R.id.iv_favorite, "field 'vImgFavorite'", ImageView.class);
    target.vImgFavoriteTooltip = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_favorite_tooltip, "field 'vImgFavoriteTooltip'"), R.id.iv_favorite_tooltip, "field 'vImgFavoriteTooltip'", ImageView.class);
    target.vStoryName = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tv_story_name, "field 'vStoryName'"), R.id.tv_story_name, "field 'vStoryName'", TextView.class);
    // blurView comes from the eightbitlab BlurView library; this binding assigns it without
    // configuring blur.
    target.blurView = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.blur_view, "field 'blurView'"), R.id.blur_view, "field 'blurView'", BlurView.class);
    target.vCatchPhase = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tv_catch_phase, "field 'vCatchPhase'"), R.id.tv_catch_phase, "field 'vCatchPhase'", TextView.class);
    // The share and load-data rows are typed as LinearLayout, while their spacer vHorLoadData is a
    // plain View.
    target.vShare = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.ll_share, "field 'vShare'"), R.id.ll_share, "field 'vShare'", LinearLayout.class);
    target.vLoadData = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.ll_load_data, "field 'vLoadData'"), R.id.ll_load_data, "field 'vLoadData'", LinearLayout.class);
    target.vHorLoadData = ButterKnifeUtils.findRequiredView(source, R.id.hor_load_data, "field 'vHorLoadData'");
    // The read action text and its containing layout are bound as two fields with different types.
    target.vRead = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tv_read, "field 'vRead'"), R.id.tv_read, "field 'vRead'", TextView.class);
    target.vLayoutRead = ButterKnifeUtils.findRequiredView(source, R.id.layout_read, "field 'vLayoutRead'");
    // The sound controls mirror the favorite ones: a button, a tooltip copy, a Space spacer and
    // the LinearLayout row.
    target.vBtnSound = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_sound, "field 'vBtnSound'"), R.id.iv_sound, "field 'vBtnSound'", ImageView.class);
    target.vBtnSoundTooltip = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_sound_tooltip, "field 'vBtnSoundTooltip'"), R.id.iv_sound_tooltip, "field 'vBtnSoundTooltip'", ImageView.class);
    target.vHorSound = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.v_hor_sound, "field 'vHorSound'"), R.id.v_hor_sound, "field 'vHorSound'", Space.class);
    target.vSound = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.ll_sound, "field 'vSound'"), R.id.ll_sound, "field 'vSound'", LinearLayout.class);
    target.vReview = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tv_review, "field 'vReview'"), R.id.tv_review, "field 'vReview'", TextView.class);
    // Genres and details both use the nex3z FlowLayout; only the container is bound, and its
    // children are not.
    target.vGenres = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.flow_layout_genre, "field 'vGenres'"), R.id.flow_layout_genre, "field 'vGenres'", FlowLayout.class);
    target.vTooltipSound = ButterKnifeUtils.findRequiredView(source, R.id.layout_tooltip_sound, "field 'vTooltipSound'");
    target.vTooltipFavorite = ButterKnifeUtils.findRequiredView(source, R.id.layout_tooltip_favorite, "field 'vTooltipFavorite'");
    target.vDetails = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.flow_layout_detail, "field 'vDetails'"), R.id.flow_layout_detail, "field 'vDetails'", FlowLayout.class);
    // vHeader is the only field typed as ConstraintLayout apart from vLayoutDailyBonus.
    target.vHeader = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.layout_header, "field 'vHeader'"), R.id.layout_header, "field 'vHeader'", ConstraintLayout.class);
    // Three layers named for disabling touch (header, in-scroll, cover story) are bound as plain
    // Views from distinct ids.
    target.vDisableHeader = ButterKnifeUtils.findRequiredView(source, R.id.layout_disable_touch_header, "field 'vDisableHeader'");
    target.vDisableInScroll = ButterKnifeUtils.findRequiredView(source, R.id.layout_disable_touch_in_scroll, "field 'vDisableInScroll'");
    target.vDisableCoverStory = ButterKnifeUtils.findRequiredView(source, R.id.layout_disable_cover_story, "field 'vDisableCoverStory'");
    target.vBanner = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.img_banner, "field 'vBanner'"), R.id.img_banner, "field 'vBanner'", ImageView.class);
    // The branch and current-chapter layouts are untyped; vChapterTitle shares the id
    // tv_chapter_title with the chapter row bindings, but is looked up only in this fragment's
    // source.
    target.vLayoutBranch = ButterKnifeUtils.findRequiredView(source, R.id.layout_branch, "field 'vLayoutBranch'");
    target.vLayoutCurrentChapter = ButterKnifeUtils.findRequiredView(source, R.id.layout_current_chapter, "field 'vLayoutCurrentChapter'");
    target.vChapterTitle = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tv_chapter_title, "field 'vChapterTitle'"), R.id.tv_chapter_title, "field 'vChapterTitle'", TextView.class);
    // The cover ViewPager and TabLayout are assigned independently; nothing here attaches the tabs
    // to the pager.
    target.vCoverPager = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.vp_cover_story, "field 'vCoverPager'"), R.id.vp_cover_story, "field 'vCoverPager'", ViewPager.class);
    target.vTabLayout = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tl_cover_story, "field 'vTabLayout'"), R.id.tl_cover_story, "field 'vTabLayout'", TabLayout.class);
    target.vStorySetting = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.img_story_setting, "field 'vStorySetting'"), R.id.img_story_setting, "field 'vStorySetting'", ImageView.class);
    target.vCloseTooltipSound = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_close_tooltip_sound, "field 'vCloseTooltipSound'"), R.id.iv_close_tooltip_sound, "field 'vCloseTooltipSound'", ImageView.class);
    target.vCloseTooltipFavorite = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_close_tooltip_favorite, "field 'vCloseTooltipFavorite'"), R.id.iv_close_tooltip_favorite, "field 'vCloseTooltipFavorite'", ImageView.class);
    // The favorite row and the animation error, reload and close layers are plain Views.
    target.vFavorite = ButterKnifeUtils.findRequiredView(source, R.id.ll_favorite, "field 'vFavorite'");
    target.vAnimationError = ButterKnifeUtils.findRequiredView(source, R.id.layout_animation_error, "field 'vAnimationError'");
    target.vAnimationReload = ButterKnifeUtils.findRequiredView(source, R.id.layout_animation_reload, "field 'vAnimationReload'");
    target.vCloseAnimationError = ButterKnifeUtils.findRequiredView(source, R.id.iv_close_animation_error, "field 'vCloseAnimationError'");
    // The daily bonus button is an ImageView inside a ConstraintLayout container; the
    // remaining-time text follows as a TextView.
    target.vDailyBonus = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.btn_daily_bonus, "field 'vDailyBonus'"), R.id.btn_daily_bonus, "field 'vDailyBonus'", ImageView.class);
    target.vLayoutDailyBonus = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.layout_daily_bonus, "field 'vLayoutDailyBonus'"), R.id.layout_daily_bonus, "field 'vLayoutDailyBonus'", ConstraintLayout.class);
    target.vRemainingTime = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tv_remaining_time, "field 'vRemainingTime'"), R.id.tv_remaining_time, "field 'vRemainingTime'", TextView.class);
    // StoryExpiresView is an app view type; the field is assigned only, with no state passed in.
    target.vStoryExpires = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.v_story_expires, "field 'vStoryExpires'"), R.id.v_story_expires, "field 'vStoryExpires'", StoryExpiresView.class);
    target.vCategory = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.ic_category, "field 'vCategory'"), R.id.ic_category, "field 'vCategory'", ImageView.class);
  }

  /**
   * Pairs with one constructor call; after it, every view field on the fragment reads null, so any
   * use of them must come before this.
   */
  @Override
  public void unbind() {
    JalleTorStoryFragment target = this.target;
    // Example: bind, unbind, unbind again; the second call sees null here and throws before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clearing below after the field is
    // nulled.
    this.target = null;

    // Field order matches the constructor, which makes a missed field easy to spot when adding a
    // view to both places.
    target.vSeries = null;
    target.vTitleSeries = null;
    target.vLoading = null;
    target.vScroll = null;
    target.vImageCover = null;
    target.vBackgroundCover = null;
    target.vBack = null;
    target.vLayoutDescription = null;
    target.vImgFavorite = null;
    target.vImgFavoriteTooltip = null;
    target.vStoryName = null;
    target.blurView = null;
    target.vCatchPhase = null;
    target.vShare = null;
    target.vLoadData = null;
    target.vHorLoadData = null;
    target.vRead = null;
    target.vLayoutRead = null;
    target.vBtnSound = null;
    target.vBtnSoundTooltip = null;
    target.vHorSound = null;
    target.vSound = null;
    target.vReview = null;
    target.vGenres = null;
    target.vTooltipSound = null;
    target.vTooltipFavorite = null;
    target.vDetails = null;
    target.vHeader = null;
    target.vDisableHeader = null;
    target.vDisableInScroll = null;
    target.vDisableCoverStory = null;
    target.vBanner = null;
    target.vLayoutBranch = null;
    target.vLayoutCurrentChapter = null;
    target.vChapterTitle = null;
    // Nulling the pager and tab fields drops only these references; no adapter or listener is
    // removed here.
    target.vCoverPager = null;
    target.vTabLayout = null;
    target.vStorySetting = null;
    target.vCloseTooltipSound = null;
    target.vCloseTooltipFavorite = null;
    target.vFavorite = null;
    target.vAnimationError = null;
    target.vAnimationReload = null;
    target.vCloseAnimationError = null;
    target.vDailyBonus = null;
    target.vLayoutDailyBonus = null;
    target.vRemainingTime = null;
    target.vStoryExpires = null;
    // Last binding cleared; a newly bound field needs its own null line here or the fragment keeps
    // that view.
    target.vCategory = null;
  }
}
