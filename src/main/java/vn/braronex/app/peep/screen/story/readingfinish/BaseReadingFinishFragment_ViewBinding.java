/*
 * Fills the reading-finish fragment's view fields from a root view and later clears every one of
 * them. The constructor looks up each id in the given root with findRequiredView. It passes most
 * results through castView with the id, a description naming the target field and an expected
 * class, and stores them straight into the fragment. unbind reverses this: it refuses a second
 * call, drops its fragment reference, then nulls each field in the same order it was set. The
 * constructor must run on an inflated layout before unbind, and a field added to one method needs
 * a matching line in the other.
 */
package vn.braronex.app.peep.screen.story.readingfinish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import eightbitlab.com.blurview.BlurView;

import jp.peep.app.R;

import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.LayoutFavorite;
import vn.braronex.app.peep.view.LockableNestedScrollView;
import vn.braronex.app.peep.view.NotifiedCommentView;

public class BaseReadingFinishFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are being filled. It is non-null from construction until the first
   * unbind, and unbind uses that null as its already-cleared marker.
   */
  public BaseReadingFinishFragment readingFinishFragment;

  @UiThread
  public BaseReadingFinishFragment_ViewBinding(BaseReadingFinishFragment readingFinishFragment,
                                               View vv) {
    // Stored before any lookup so that unbind can later reach the same fragment instance.
    this.readingFinishFragment = readingFinishFragment;

    // This is the pattern for typed fields: the found view, its id, the same description and the
    // expected class go to castView, and its result is assigned to the field. For example,
    // vLayoutRoot looks up R.id.layout_root and expects RelativeLayout. Changing that element's
    // class in the layout means changing RelativeLayout.class here too.
    readingFinishFragment.vLayoutRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.layout_root, "field 'vLayoutRoot'"), R.id.layout_root, "field 'vLayoutRoot'", RelativeLayout.class);
    readingFinishFragment.vLayoutTop = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.layout_top, "field 'vLayoutTop'"), R.id.layout_top, "field 'vLayoutTop'", ConstraintLayout.class);
    readingFinishFragment.vClose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.img_close, "field 'vClose'"), R.id.img_close, "field 'vClose'", ImageView.class);
    readingFinishFragment.vButtonComment = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.imv_comment, "field 'vButtonComment'"), R.id.imv_comment, "field 'vButtonComment'", ImageView.class);
    readingFinishFragment.vButtonCommentFavorite = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_comment_favorite, "field 'vButtonCommentFavorite'"), R.id.iv_comment_favorite, "field 'vButtonCommentFavorite'", ImageView.class);
    readingFinishFragment.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.lbl_title, "field 'vTitle'"), R.id.lbl_title, "field 'vTitle'", TextView.class);
    readingFinishFragment.vImageMyList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_my_list_favorite, "field 'vImageMyList'"), R.id.iv_my_list_favorite, "field 'vImageMyList'", ImageView.class);
    // The expected class here is AppCompatImageView rather than the ImageView used for nearby
    // icons, so the element under iv_home is checked against that narrower class.
    readingFinishFragment.vHome = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_home, "field 'vHome'"), R.id.iv_home, "field 'vHome'", AppCompatImageView.class);
    readingFinishFragment.vTitleNextStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.tv_title_next_story, "field 'vTitleNextStory'"), R.id.tv_title_next_story, "field 'vTitleNextStory'", TextView.class);
    // There is no castView call: the raw result of findRequiredView is assigned, so no expected
    // class is passed for layout_author_comment. The same short form is used for vReadAgain,
    // vGachaTop, vLayoutTopGacha, vDividerFavorite, vLoading, vNextUpdateSchedule, btnHome,
    // vTextCommentTitle, vPostComment, vLayerBlur and vMarginRelatedStories.
    readingFinishFragment.vAuthorComment = ButterKnifeUtils.findRequiredView(vv, R.id.layout_author_comment, "field 'vAuthorComment'");
    readingFinishFragment.vLayoutComment = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.v_comment_layout, "field 'vLayoutComment'"), R.id.v_comment_layout, "field 'vLayoutComment'", LinearLayout.class);
    readingFinishFragment.vImgAuthor = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_author, "field 'vImgAuthor'"), R.id.iv_author, "field 'vImgAuthor'", ImageView.class);
    readingFinishFragment.vAuthorName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.tv_author_name, "field 'vAuthorName'"), R.id.tv_author_name, "field 'vAuthorName'", TextView.class);
    readingFinishFragment.vComment = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.tv_comment, "field 'vComment'"), R.id.tv_comment, "field 'vComment'", TextView.class);
    readingFinishFragment.vImageNextStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_next_story, "field 'vImageNextStory'"), R.id.iv_next_story, "field 'vImageNextStory'", ImageView.class);
    readingFinishFragment.vLayoutNextStoryInSeries = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.layout_next_story_in_series, "field 'vLayoutNextStoryInSeries'"), R.id.layout_next_story_in_series, "field 'vLayoutNextStoryInSeries'", ConstraintLayout.class);
    // Field and id names differ in places from here on. vButtonReadNextSeries reads
    // layout_read_next_series, and the next line fills vTitleNextSeries from
    // tv_title_next_chapter, so search by id, not by field name, when editing the layout.
    readingFinishFragment.vButtonReadNextSeries = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.layout_read_next_series, "field 'vButtonReadNextSeries'"), R.id.layout_read_next_series, "field 'vButtonReadNextSeries'", RelativeLayout.class);
    readingFinishFragment.vTitleNextSeries = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.tv_title_next_chapter, "field 'vTitleNextSeries'"), R.id.tv_title_next_chapter, "field 'vTitleNextSeries'", AppCompatTextView.class);
    readingFinishFragment.vLayoutNextChapter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.layout_next_chapter, "field 'vLayoutNextChapter'"), R.id.layout_next_chapter, "field 'vLayoutNextChapter'", LinearLayout.class);
    readingFinishFragment.vReadAgain = ButterKnifeUtils.findRequiredView(vv, R.id.btn_read_again, "field 'vReadAgain'");
    readingFinishFragment.vTextReadAgain = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.tv_read_again, "field 'vTextReadAgain'"), R.id.tv_read_again, "field 'vTextReadAgain'", TextView.class);
    readingFinishFragment.vGachaTop = ButterKnifeUtils.findRequiredView(vv, R.id.iv_gacha_top, "field 'vGachaTop'");
    readingFinishFragment.vTextGachaHome = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.tv_gacha_home, "field 'vTextGachaHome'"), R.id.tv_gacha_home, "field 'vTextGachaHome'", TextView.class);
    readingFinishFragment.vLayoutTopGacha = ButterKnifeUtils.findRequiredView(vv, R.id.layout_top_gacha, "field 'vLayoutTopGacha'");
    // Cast to the app's own LayoutFavorite class, so the element under layout_favorite has to be
    // that custom view.
    readingFinishFragment.vLayoutFavorite = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.layout_favorite, "field 'vLayoutFavorite'"), R.id.layout_favorite, "field 'vLayoutFavorite'", LayoutFavorite.class);
    readingFinishFragment.vDividerFavorite = ButterKnifeUtils.findRequiredView(vv, R.id.divider_favorite, "field 'vDividerFavorite'");
    // vLoading is bound from ll_loading without a cast. It is separate from vLoadingAd, which the
    // ad section binds later from v_loading_ad.
    readingFinishFragment.vLoading = ButterKnifeUtils.findRequiredView(vv, R.id.ll_loading, "field 'vLoading'");
    readingFinishFragment.vNextUpdateSchedule = ButterKnifeUtils.findRequiredView(vv, R.id.rl_next_update_schedule, "field 'vNextUpdateSchedule'");
    readingFinishFragment.vUpdateSchedule = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.tv_update_schedule, "field 'vUpdateSchedule'"), R.id.tv_update_schedule, "field 'vUpdateSchedule'", TextView.class);
    // storyToolBar comes from the id cstr_top and is expected to be a ConstraintLayout, like
    // vLayoutTop above, which is a separate id.
    readingFinishFragment.storyToolBar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.cstr_top, "field 'storyToolBar'"), R.id.cstr_top, "field 'storyToolBar'", ConstraintLayout.class);
    readingFinishFragment.vListRecommendStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.rv_recommend_story, "field 'vListRecommendStory'"), R.id.rv_recommend_story, "field 'vListRecommendStory'", RecyclerView.class);
    // vScrollView is bound from sv_lockable and must match LockableNestedScrollView, the app's own
    // scroll view class. vLayoutScrollView on the next line is a different id, layout_scroll_view.
    readingFinishFragment.vScrollView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.sv_lockable, "field 'vScrollView'"), R.id.sv_lockable, "field 'vScrollView'", LockableNestedScrollView.class);
    readingFinishFragment.vLayoutScrollView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.layout_scroll_view, "field 'vLayoutScrollView'"), R.id.layout_scroll_view, "field 'vLayoutScrollView'", RelativeLayout.class);
    readingFinishFragment.vBackgroundShareImage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.background_share_image, "field 'vBackgroundShareImage'"), R.id.background_share_image, "field 'vBackgroundShareImage'", ImageView.class);
    readingFinishFragment.vShareImage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.share_image, "field 'vShareImage'"), R.id.share_image, "field 'vShareImage'", ImageView.class);
    // notifyPostComment expects the app's NotifiedCommentView class, so the element at
    // notify_post_comment is checked against that custom view rather than a plain one.
    readingFinishFragment.notifyPostComment = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.notify_post_comment, "field 'notifyPostComment'"), R.id.notify_post_comment, "field 'notifyPostComment'", NotifiedCommentView.class);
    readingFinishFragment.vBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.img_banner, "field 'vBanner'"), R.id.img_banner, "field 'vBanner'", ImageView.class);
    readingFinishFragment.tvHome = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.tv_home, "field 'tvHome'"), R.id.tv_home, "field 'tvHome'", TextView.class);
    readingFinishFragment.btnHome = ButterKnifeUtils.findRequiredView(vv, R.id.btn_home, "field 'btnHome'");
    readingFinishFragment.vAuthorTwitter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_author_twitter, "field 'vAuthorTwitter'"), R.id.iv_author_twitter, "field 'vAuthorTwitter'", ImageView.class);
    readingFinishFragment.vLayoutQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.layout_quest, "field 'vLayoutQuest'"), R.id.layout_quest, "field 'vLayoutQuest'", LinearLayout.class);
    readingFinishFragment.vBadgeQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_badge_quest, "field 'vBadgeQuest'"), R.id.iv_badge_quest, "field 'vBadgeQuest'", AppCompatImageView.class);
    // vBtnOpenQuest is typed as the app's BoldTextView, while vBadgeQuest and vIvQuest around it
    // use AppCompatImageView.
    readingFinishFragment.vBtnOpenQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.btn_go_to_quest, "field 'vBtnOpenQuest'"), R.id.btn_go_to_quest, "field 'vBtnOpenQuest'", BoldTextView.class);
    readingFinishFragment.vIvQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_quest, "field 'vIvQuest'"), R.id.iv_quest, "field 'vIvQuest'", AppCompatImageView.class);
    readingFinishFragment.vImageShare = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_share, "field 'vImageShare'"), R.id.iv_share, "field 'vImageShare'", AppCompatImageView.class);
    readingFinishFragment.vBonusType = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.ic_bonus_type, "field 'vBonusType'"), R.id.ic_bonus_type, "field 'vBonusType'", ImageView.class);
    // vNativeAdsContainer reads admob_native_container and vLoadingAd reads v_loading_ad; both are
    // expected to be FrameLayout containers.
    readingFinishFragment.vNativeAdsContainer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.admob_native_container, "field 'vNativeAdsContainer'"), R.id.admob_native_container, "field 'vNativeAdsContainer'", FrameLayout.class);
    readingFinishFragment.vLoadingAd = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.v_loading_ad, "field 'vLoadingAd'"), R.id.v_loading_ad, "field 'vLoadingAd'", FrameLayout.class);
    readingFinishFragment.vLayoutAction = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.layout_action, "field 'vLayoutAction'"), R.id.layout_action, "field 'vLayoutAction'", LinearLayout.class);
    readingFinishFragment.vLayoutCommentContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.layout_comment_content, "field 'vLayoutCommentContent'"), R.id.layout_comment_content, "field 'vLayoutCommentContent'", LinearLayout.class);
    readingFinishFragment.vTextNumberComment = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.tv_number_comment, "field 'vTextNumberComment'"), R.id.tv_number_comment, "field 'vTextNumberComment'", TextView.class);
    // vListComment from rcv_comment, vListRecommendStory from rv_recommend_story earlier, and
    // rvFreeReadingContinue further down are all bound as RecyclerView. Nothing in this class sets
    // their adapters or layout managers.
    readingFinishFragment.vListComment = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.rcv_comment, "field 'vListComment'"), R.id.rcv_comment, "field 'vListComment'", RecyclerView.class);
    readingFinishFragment.vTextCommentTitle = ButterKnifeUtils.findRequiredView(vv, R.id.tv_comment_title, "field 'vTextCommentTitle'");
    readingFinishFragment.vPostComment = ButterKnifeUtils.findRequiredView(vv, R.id.tv_post_comment, "field 'vPostComment'");
    readingFinishFragment.vCategory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.ic_category, "field 'vCategory'"), R.id.ic_category, "field 'vCategory'", ImageView.class);
    // The numbered views pair up by suffix: cvStory1 goes with ivStory1 and ivCategory1, and
    // cvStory2 with ivStory2 and ivCategory2. Each is read from the id ending in the same digit.
    readingFinishFragment.cvStory1 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.cv_story_1, "field 'cvStory1'"), R.id.cv_story_1, "field 'cvStory1'", CardView.class);
    readingFinishFragment.cvStory2 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.cv_story_2, "field 'cvStory2'"), R.id.cv_story_2, "field 'cvStory2'", CardView.class);
    readingFinishFragment.ivStory1 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_story_1, "field 'ivStory1'"), R.id.iv_story_1, "field 'ivStory1'", ImageView.class);
    readingFinishFragment.ivCategory1 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_category_1, "field 'ivCategory1'"), R.id.iv_category_1, "field 'ivCategory1'", ImageView.class);
    readingFinishFragment.ivStory2 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_story_2, "field 'ivStory2'"), R.id.iv_story_2, "field 'ivStory2'", ImageView.class);
    readingFinishFragment.ivCategory2 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.iv_category_2, "field 'ivCategory2'"), R.id.iv_category_2, "field 'ivCategory2'", ImageView.class);
    // vOriginLink is cast only to ViewGroup, the loosest expected class used here, so any
    // container type in the layout under v_origin_link fits this line.
    readingFinishFragment.vOriginLink = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.v_origin_link, "field 'vOriginLink'"), R.id.v_origin_link, "field 'vOriginLink'", ViewGroup.class);
    // vBlurView expects BlurView from the eightbitlab blurview library. blurOverlay and vLayerBlur
    // follow as separate ids.
    readingFinishFragment.vBlurView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.blur_view, "field 'vBlurView'"), R.id.blur_view, "field 'vBlurView'", BlurView.class);
    readingFinishFragment.blurOverlay = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.blurOverlay, "field 'blurOverlay'"), R.id.blurOverlay, "field 'blurOverlay'", FrameLayout.class);
    readingFinishFragment.vLayerBlur = ButterKnifeUtils.findRequiredView(vv, R.id.layer_blur, "field 'vLayerBlur'");
    // layoutOtherStories is filled from layout_background_other_stories, a longer id than the
    // field name.
    readingFinishFragment.layoutOtherStories = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.layout_background_other_stories, "field 'layoutOtherStories'"), R.id.layout_background_other_stories, "field 'layoutOtherStories'", FrameLayout.class);
    readingFinishFragment.bgOtherStories = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.bg_other_stories, "field 'bgOtherStories'"), R.id.bg_other_stories, "field 'bgOtherStories'", ImageView.class);
    readingFinishFragment.vFreeReadingContinue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.v_free_reading_continue, "field 'vFreeReadingContinue'"), R.id.v_free_reading_continue, "field 'vFreeReadingContinue'", LinearLayout.class);
    readingFinishFragment.rvFreeReadingContinue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.rv_free_reading_continue, "field 'rvFreeReadingContinue'"), R.id.rv_free_reading_continue, "field 'rvFreeReadingContinue'", RecyclerView.class);
    readingFinishFragment.vExpandFreeReadingContinue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.v_expand_free_reading_continue, "field 'vExpandFreeReadingContinue'"), R.id.v_expand_free_reading_continue, "field 'vExpandFreeReadingContinue'", LinearLayout.class);
    readingFinishFragment.vMarginRelatedStories = ButterKnifeUtils.findRequiredView(vv, R.id.v_margin_related_stories, "field 'vMarginRelatedStories'");
    // This is the last lookup. mrecAdsContainer reads the camel-case id mrecAdsContainer, unlike
    // the snake-case ids above, so the layout must use that exact spelling.
    readingFinishFragment.mrecAdsContainer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.mrecAdsContainer, "field 'mrecAdsContainer'"), R.id.mrecAdsContainer, "field 'mrecAdsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    // The field is copied to a local so it can be reset below while the nulling lines still reach
    // the fragment.
    BaseReadingFinishFragment readingFinishFragment = this.readingFinishFragment;
    // A null here means unbind already ran, since the constructor sets the field and only this
    // method clears it. Calling twice throws IllegalStateException instead of quietly repeating.
    if (readingFinishFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Reset before the fields are nulled, so the binding itself no longer holds the fragment and
    // any later call takes the throw above.
    this.readingFinishFragment = null;

    // Each assignment drops the fragment's reference to a view bound in the constructor, so those
    // views are not kept reachable through the fragment after unbinding. The list matches the
    // constructor's order field for field.
    readingFinishFragment.vLayoutRoot = null;
    readingFinishFragment.vLayoutTop = null;
    readingFinishFragment.vClose = null;
    readingFinishFragment.vButtonComment = null;
    readingFinishFragment.vButtonCommentFavorite = null;
    readingFinishFragment.vTitle = null;
    readingFinishFragment.vImageMyList = null;
    readingFinishFragment.vHome = null;
    readingFinishFragment.vTitleNextStory = null;
    readingFinishFragment.vAuthorComment = null;
    readingFinishFragment.vLayoutComment = null;
    readingFinishFragment.vImgAuthor = null;
    readingFinishFragment.vAuthorName = null;
    readingFinishFragment.vComment = null;
    readingFinishFragment.vImageNextStory = null;
    readingFinishFragment.vLayoutNextStoryInSeries = null;
    readingFinishFragment.vButtonReadNextSeries = null;
    readingFinishFragment.vTitleNextSeries = null;
    readingFinishFragment.vLayoutNextChapter = null;
    readingFinishFragment.vReadAgain = null;
    readingFinishFragment.vTextReadAgain = null;
    readingFinishFragment.vGachaTop = null;
    readingFinishFragment.vTextGachaHome = null;
    readingFinishFragment.vLayoutTopGacha = null;
    readingFinishFragment.vLayoutFavorite = null;
    readingFinishFragment.vDividerFavorite = null;
    readingFinishFragment.vLoading = null;
    readingFinishFragment.vNextUpdateSchedule = null;
    readingFinishFragment.vUpdateSchedule = null;
    readingFinishFragment.storyToolBar = null;
    readingFinishFragment.vListRecommendStory = null;
    readingFinishFragment.vScrollView = null;
    readingFinishFragment.vLayoutScrollView = null;
    readingFinishFragment.vBackgroundShareImage = null;
    readingFinishFragment.vShareImage = null;
    readingFinishFragment.notifyPostComment = null;
    readingFinishFragment.vBanner = null;
    readingFinishFragment.tvHome = null;
    readingFinishFragment.btnHome = null;
    readingFinishFragment.vAuthorTwitter = null;
    readingFinishFragment.vLayoutQuest = null;
    readingFinishFragment.vBadgeQuest = null;
    readingFinishFragment.vBtnOpenQuest = null;
    readingFinishFragment.vIvQuest = null;
    readingFinishFragment.vImageShare = null;
    readingFinishFragment.vBonusType = null;
    readingFinishFragment.vNativeAdsContainer = null;
    readingFinishFragment.vLoadingAd = null;
    readingFinishFragment.vLayoutAction = null;
    readingFinishFragment.vLayoutCommentContent = null;
    readingFinishFragment.vTextNumberComment = null;
    readingFinishFragment.vListComment = null;
    readingFinishFragment.vTextCommentTitle = null;
    readingFinishFragment.vPostComment = null;
    readingFinishFragment.vCategory = null;
    readingFinishFragment.cvStory1 = null;
    readingFinishFragment.cvStory2 = null;
    readingFinishFragment.ivStory1 = null;
    readingFinishFragment.ivCategory1 = null;
    readingFinishFragment.ivStory2 = null;
    readingFinishFragment.ivCategory2 = null;
    readingFinishFragment.vOriginLink = null;
    readingFinishFragment.vBlurView = null;
    readingFinishFragment.blurOverlay = null;
    readingFinishFragment.vLayerBlur = null;
    readingFinishFragment.layoutOtherStories = null;
    readingFinishFragment.bgOtherStories = null;
    readingFinishFragment.vFreeReadingContinue = null;
    readingFinishFragment.rvFreeReadingContinue = null;
    readingFinishFragment.vExpandFreeReadingContinue = null;
    readingFinishFragment.vMarginRelatedStories = null;
    // This is the final field. No super call follows because this class implements Unbinder
    // directly rather than extending another binding.
    readingFinishFragment.mrecAdsContainer = null;
  }
}
