/*
 * Binds the reading screen's header, page counter, seek bar, comment, quest, share and loading
 * views of a ReadingWebToonFragment to children of a given view by resource id, and clears them
 * again on unbind. It builds on SuperBaseReadingStoryFragment_ViewBinding. The superclass
 * constructor binds first, then this class fills its own fields. On unbind the order is reversed:
 * this class nulls its fields before calling the superclass unbind. The constructor must run once
 * before unbind, and unbind must be called only once.
 */
package vn.braronex.app.peep.screen.story.webtoon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.screen.story.base.reading.SuperBaseReadingStoryFragment_ViewBinding;
import vn.braronex.app.peep.view.CroutonView;
import vn.braronex.app.peep.view.ScalableView;
import vn.braronex.app.peep.view.VerticalSeekBarWrapper;

public final class ReadingWebToonFragment_ViewBinding extends SuperBaseReadingStoryFragment_ViewBinding {
  /**
   * This holds the subclass's own reference to the fragment, so unbind can null-check it
   * independently of anything the superclass keeps.
   */
  public ReadingWebToonFragment target;

  @UiThread
  public ReadingWebToonFragment_ViewBinding(ReadingWebToonFragment target, View source) {
    // The superclass binds its fields from the same source before any field below is assigned, so
    // a failure there stops the binding before this class touches the fragment.
    super(target, source);

    this.target = target;

    // Each line looks up an id in source with requireView, then passes the result to
    // castRequiredView with the field's declared type, such as LottieAnimationView or
    // ScalableView. The quoted field name goes to both helper calls.
    target.vAnimationSwipe = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.animation_view_swipe, "field 'vAnimationSwipe'"), R.id.animation_view_swipe, "field 'vAnimationSwipe'", LottieAnimationView.class);
    target.vScalableView = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.scalable_view, "field 'vScalableView'"), R.id.scalable_view, "field 'vScalableView'", ScalableView.class);
    target.vContent = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.rv_content, "field 'vContent'"), R.id.rv_content, "field 'vContent'", RecyclerView.class);
    target.vLayoutCurrentPage = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.layout_current_page, "field 'vLayoutCurrentPage'"), R.id.layout_current_page, "field 'vLayoutCurrentPage'", ViewGroup.class);
    target.vTotalPage = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.tv_total_page, "field 'vTotalPage'"), R.id.tv_total_page, "field 'vTotalPage'", TextView.class);
    target.vCurrentPage = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.tv_current_page, "field 'vCurrentPage'"), R.id.tv_current_page, "field 'vCurrentPage'", TextView.class);
    target.vSeekbar = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.seek_bar, "field 'vSeekbar'"), R.id.seek_bar, "field 'vSeekbar'", SeekBar.class);
    target.vSeekBarWrapper = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.seek_bar_wrapper, "field 'vSeekBarWrapper'"), R.id.seek_bar_wrapper, "field 'vSeekBarWrapper'", VerticalSeekBarWrapper.class);
    target.vPreloadImage = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.iv_preload, "field 'vPreloadImage'"), R.id.iv_preload, "field 'vPreloadImage'", ImageView.class);
    target.vBack = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.iv_back, "field 'vBack'"), R.id.iv_back, "field 'vBack'", ImageView.class);
    target.vStoryName = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.tv_story_name, "field 'vStoryName'"), R.id.tv_story_name, "field 'vStoryName'", TextView.class);
    target.vChapterNum = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.tv_chapter_num, "field 'vChapterNum'"), R.id.tv_chapter_num, "field 'vChapterNum'", TextView.class);
    target.vLayoutHeader = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.layout_header, "field 'vLayoutHeader'"), R.id.layout_header, "field 'vLayoutHeader'", ConstraintLayout.class);
    // The field is named vLayoutTop, but the id it is bound to is layout_top_reading_finish, so a
    // search by field name will not find this layout id.
    target.vLayoutTop = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.layout_top_reading_finish, "field 'vLayoutTop'"), R.id.layout_top_reading_finish, "field 'vLayoutTop'", ConstraintLayout.class);
    target.notifyPostComment = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.notify_post_comment, "field 'notifyPostComment'"), R.id.notify_post_comment, "field 'notifyPostComment'", CroutonView.class);
    target.vComment = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.imv_comment, "field 'vComment'"), R.id.imv_comment, "field 'vComment'", ImageView.class);
    // Two parallel sets of views are bound here, comment, quest badge and quest, each with a plain
    // id and a matching _reading id, and each set lands in separate fields.
    target.vCommentReading = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.imv_comment_reading, "field 'vCommentReading'"), R.id.imv_comment_reading, "field 'vCommentReading'", ImageView.class);
    target.vClose = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.img_close, "field 'vClose'"), R.id.img_close, "field 'vClose'", ImageView.class);
    target.vTitleReadingFinish = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.lbl_title, "field 'vTitleReadingFinish'"), R.id.lbl_title, "field 'vTitleReadingFinish'", TextView.class);
    target.vBadgeQuest = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.iv_badge_quest, "field 'vBadgeQuest'"), R.id.iv_badge_quest, "field 'vBadgeQuest'", ImageView.class);
    target.vBadgeQuestReading = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.iv_badge_quest_reading, "field 'vBadgeQuestReading'"), R.id.iv_badge_quest_reading, "field 'vBadgeQuestReading'", ImageView.class);
    target.vQuest = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.iv_quest, "field 'vQuest'"), R.id.iv_quest, "field 'vQuest'", ImageView.class);
    target.vQuestReading = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.iv_quest_reading, "field 'vQuestReading'"), R.id.iv_quest_reading, "field 'vQuestReading'", ImageView.class);
    target.vImageShare = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.iv_share, "field 'vImageShare'"), R.id.iv_share, "field 'vImageShare'", ImageView.class);
    // Unlike its neighbours, vLoading skips castRequiredView and takes whatever requireView
    // returns for layout_loading, so that view's type is not checked here.
    target.vLoading = ButterKnifeUtils.requireView(source, R.id.layout_loading, "field 'vLoading'");
    target.vReadingShare = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.iv_reading_share, "field 'vReadingShare'"), R.id.iv_reading_share, "field 'vReadingShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local before this.target is cleared, so the fields can still be
    // nulled through the local.
    ReadingWebToonFragment target = this.target;
    // Because this check runs before super.unbind(), a second call throws here and never reaches
    // the superclass unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the bound views. The list mirrors the
    // constructor's, so a field added there needs a matching line here.
    target.vAnimationSwipe = null;
    target.vScalableView = null;
    target.vContent = null;
    target.vLayoutCurrentPage = null;
    target.vTotalPage = null;
    target.vCurrentPage = null;
    target.vSeekbar = null;
    target.vSeekBarWrapper = null;
    target.vPreloadImage = null;
    target.vBack = null;
    target.vStoryName = null;
    target.vChapterNum = null;
    target.vLayoutHeader = null;
    target.vLayoutTop = null;
    target.notifyPostComment = null;
    target.vComment = null;
    target.vCommentReading = null;
    target.vClose = null;
    target.vTitleReadingFinish = null;
    target.vBadgeQuest = null;
    target.vBadgeQuestReading = null;
    target.vQuest = null;
    target.vQuestReading = null;
    target.vImageShare = null;
    target.vLoading = null;
    target.vReadingShare = null;

    // The superclass unbind runs last, after every field this class owns has been cleared, which
    // reverses the constructor's order.
    super.unbind();
  }
}
