/*
 * Binds the story fragment's whole screen in one pass. The constructor looks up 71 views in the
 * source tree by id, casts most of them to the class their field needs, and stores each one in a
 * field of the target fragment; unbind later sets every one of those fields back to null. The
 * binder keeps the fragment in target between the two calls, and unbind uses that field to refuse
 * a second call. Any failed lookup or cast throws IllegalStateException from the constructor, so
 * the fragment's layout must contain every id listed here, each with a compatible class.
 */
package vn.braronex.app.peep.screen.story.jalletor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.nex3z.flowlayout.FlowLayout;

import butterknife.internal.Utils;

import eightbitlab.com.blurview.BlurView;

import jp.peep.app.R;

import vn.braronex.app.peep.view.CroutonView;
import vn.braronex.app.peep.view.LayoutScoreGauge;
import vn.braronex.app.peep.view.ProgressRestore;
import vn.braronex.app.peep.view.StoryExpiresView;

public final class JalleTorStoryNovelFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the binder's only state; unbind checks it to
   * detect a repeat call.
   */
  public JalleTorStoryNovelFragment target;

  @UiThread
  public JalleTorStoryNovelFragment_ViewBinding(JalleTorStoryNovelFragment target,
      View source) {
    // Stored before any lookup runs. If a lookup below throws, the fields assigned so far remain
    // set on the fragment.
    this.target = target;

    // A lookup with no castView leaves the field typed as a plain View, so the layout may use any
    // view class at that id; only the id's presence is checked, as here for layout_loading.
    target.vLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'vLoading'");
    // castView checks the found view against the given class. If iv_cover were inflated as a
    // TextView, construction would stop here with an IllegalStateException whose message names
    // field 'vImageCover'.
    target.vImageCover = Utils.castView(Utils.findRequiredView(source, R.id.iv_cover, "field 'vImageCover'"), R.id.iv_cover, "field 'vImageCover'", ImageView.class);
    target.vBackgroundCover = Utils.castView(Utils.findRequiredView(source, R.id.iv_background_cover, "field 'vBackgroundCover'"), R.id.iv_background_cover, "field 'vBackgroundCover'", ImageView.class);
    // No click or other listener is attached anywhere in this binder; it only stores references.
    target.vButtonBack = Utils.findRequiredView(source, R.id.iv_back, "field 'vButtonBack'");
    target.vLayoutDescription = Utils.findRequiredView(source, R.id.ll_story_description, "field 'vLayoutDescription'");
    target.vStorySetting = Utils.castView(Utils.findRequiredView(source, R.id.img_story_setting, "field 'vStorySetting'"), R.id.img_story_setting, "field 'vStorySetting'", ImageView.class);
    // Field names do not always match their ids: vLoadData reads iv_branch_saved_data, vAbout
    // reads iv_about_restore and vLayout reads layout_main, so search by id when tracing a view.
    target.vLoadData = Utils.castView(Utils.findRequiredView(source, R.id.iv_branch_saved_data, "field 'vLoadData'"), R.id.iv_branch_saved_data, "field 'vLoadData'", ImageView.class);
    target.vButtonFavorite = Utils.castView(Utils.findRequiredView(source, R.id.iv_favorite, "field 'vButtonFavorite'"), R.id.iv_favorite, "field 'vButtonFavorite'", ImageView.class);
    target.vButtonPush = Utils.castView(Utils.findRequiredView(source, R.id.iv_push, "field 'vButtonPush'"), R.id.iv_push, "field 'vButtonPush'", ImageView.class);
    // Each of the two tooltip groups takes an icon, a container bound as a plain View, and a close
    // button cast to ImageView. All six ids must be in the tree; findViewById also finds views
    // that are hidden.
    target.vImageFavoriteTooltip = Utils.castView(Utils.findRequiredView(source, R.id.iv_favorite_tooltip, "field 'vImageFavoriteTooltip'"), R.id.iv_favorite_tooltip, "field 'vImageFavoriteTooltip'", ImageView.class);
    target.vButtonSoundTooltip = Utils.castView(Utils.findRequiredView(source, R.id.iv_sound_tooltip, "field 'vButtonSoundTooltip'"), R.id.iv_sound_tooltip, "field 'vButtonSoundTooltip'", ImageView.class);
    target.vTooltipSound = Utils.findRequiredView(source, R.id.layout_tooltip_sound, "field 'vTooltipSound'");
    target.vTooltipFavorite = Utils.findRequiredView(source, R.id.layout_tooltip_favorite, "field 'vTooltipFavorite'");
    target.vDisableInScroll = Utils.findRequiredView(source, R.id.layout_disable_touch_in_scroll, "field 'vDisableInScroll'");
    target.vButtonCloseTooltipSound = Utils.castView(Utils.findRequiredView(source, R.id.iv_close_tooltip_sound, "field 'vButtonCloseTooltipSound'"), R.id.iv_close_tooltip_sound, "field 'vButtonCloseTooltipSound'", ImageView.class);
    target.vButtonCloseTooltipFavorite = Utils.castView(Utils.findRequiredView(source, R.id.iv_close_tooltip_favorite, "field 'vButtonCloseTooltipFavorite'"), R.id.iv_close_tooltip_favorite, "field 'vButtonCloseTooltipFavorite'", ImageView.class);
    target.vStoryName = Utils.castView(Utils.findRequiredView(source, R.id.tv_story_name, "field 'vStoryName'"), R.id.tv_story_name, "field 'vStoryName'", TextView.class);
    // BlurView comes from the imported blurview library, so the view at blur_view must be that
    // class or a subclass.
    target.blurView = Utils.castView(Utils.findRequiredView(source, R.id.blur_view, "field 'blurView'"), R.id.blur_view, "field 'blurView'", BlurView.class);
    target.vCatchPhase = Utils.castView(Utils.findRequiredView(source, R.id.tv_catch_phase, "field 'vCatchPhase'"), R.id.tv_catch_phase, "field 'vCatchPhase'", TextView.class);
    target.vCategory = Utils.castView(Utils.findRequiredView(source, R.id.ic_category, "field 'vCategory'"), R.id.ic_category, "field 'vCategory'", ImageView.class);
    target.vButtonShare = Utils.castView(Utils.findRequiredView(source, R.id.iv_share, "field 'vButtonShare'"), R.id.iv_share, "field 'vButtonShare'", ImageView.class);
    target.vRead = Utils.castView(Utils.findRequiredView(source, R.id.tv_read, "field 'vRead'"), R.id.tv_read, "field 'vRead'", TextView.class);
    target.vLayoutRead = Utils.findRequiredView(source, R.id.layout_read, "field 'vLayoutRead'");
    // This view is bound without a cast, so tv_read_premium_story gets no TextView check, whereas
    // vRead just above is cast to TextView.
    target.vReadPremiumStory = Utils.findRequiredView(source, R.id.tv_read_premium_story, "field 'vReadPremiumStory'");
    target.vLayoutImageBonus = Utils.findRequiredView(source, R.id.layout_image_bonus, "field 'vLayoutImageBonus'");
    // Only the RecyclerView reference is stored; no adapter or layout manager is set here.
    target.vListImageBonus = Utils.castView(Utils.findRequiredView(source, R.id.rv_image_bonus, "field 'vListImageBonus'"), R.id.rv_image_bonus, "field 'vListImageBonus'", RecyclerView.class);
    target.vButtonSound = Utils.castView(Utils.findRequiredView(source, R.id.iv_sound, "field 'vButtonSound'"), R.id.iv_sound, "field 'vButtonSound'", ImageView.class);
    target.vReview = Utils.castView(Utils.findRequiredView(source, R.id.tv_review, "field 'vReview'"), R.id.tv_review, "field 'vReview'", TextView.class);
    // The cast to LinearLayout means that changing layout_review to another ViewGroup class fails
    // here, at bind time, rather than later when the field is used.
    target.vLayoutReview = Utils.castView(Utils.findRequiredView(source, R.id.layout_review, "field 'vLayoutReview'"), R.id.layout_review, "field 'vLayoutReview'", LinearLayout.class);
    // This is the same FlowLayout class used for the tag list in the cover-information binding.
    target.vBadges = Utils.castView(Utils.findRequiredView(source, R.id.flow_layout_badges, "field 'vBadges'"), R.id.flow_layout_badges, "field 'vBadges'", FlowLayout.class);
    target.vHeader = Utils.castView(Utils.findRequiredView(source, R.id.layout_header, "field 'vHeader'"), R.id.layout_header, "field 'vHeader'", ConstraintLayout.class);
    target.vBanner = Utils.castView(Utils.findRequiredView(source, R.id.iv_banner, "field 'vBanner'"), R.id.iv_banner, "field 'vBanner'", ImageView.class);
    // vp_cover_story must be an androidx.viewpager ViewPager. A ViewPager2 at that id would fail
    // the cast, because it is a separate class, not a subclass.
    target.vCoverPager = Utils.castView(Utils.findRequiredView(source, R.id.vp_cover_story, "field 'vCoverPager'"), R.id.vp_cover_story, "field 'vCoverPager'", ViewPager.class);
    target.vSpace = Utils.findRequiredView(source, R.id.layout_space, "field 'vSpace'");
    // The tab bar binds its container, then a RelativeLayout, a TextView and a plain indicator
    // View for each of the main and premium tabs, with the gacha-ticket count text bound between
    // the premium tab's views.
    target.vTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_tab, "field 'vTabLayout'"), R.id.layout_tab, "field 'vTabLayout'", LinearLayout.class);
    target.vLayoutTabMainStory = Utils.castView(Utils.findRequiredView(source, R.id.layout_tab_main_story, "field 'vLayoutTabMainStory'"), R.id.layout_tab_main_story, "field 'vLayoutTabMainStory'", RelativeLayout.class);
    target.vTextTabMainStory = Utils.castView(Utils.findRequiredView(source, R.id.tv_tab_main_story, "field 'vTextTabMainStory'"), R.id.tv_tab_main_story, "field 'vTextTabMainStory'", TextView.class);
    target.vIndicatorTabMainStory = Utils.findRequiredView(source, R.id.indicator_tab_main_story, "field 'vIndicatorTabMainStory'");
    target.vLayoutTabPremiumStory = Utils.castView(Utils.findRequiredView(source, R.id.layout_tab_premium_story, "field 'vLayoutTabPremiumStory'"), R.id.layout_tab_premium_story, "field 'vLayoutTabPremiumStory'", RelativeLayout.class);
    target.vNumberGachaTicket = Utils.castView(Utils.findRequiredView(source, R.id.tv_number_gacha_ticket, "field 'vNumberGachaTicket'"), R.id.tv_number_gacha_ticket, "field 'vNumberGachaTicket'", TextView.class);
    target.vTextTabPremiumStory = Utils.castView(Utils.findRequiredView(source, R.id.tv_tab_premium_story, "field 'vTextTabPremiumStory'"), R.id.tv_tab_premium_story, "field 'vTextTabPremiumStory'", TextView.class);
    target.vIndicatorTabPremiumStory = Utils.findRequiredView(source, R.id.indicator_tab_premium_story, "field 'vIndicatorTabPremiumStory'");
    target.vDetailStory = Utils.castView(Utils.findRequiredView(source, R.id.tv_detail_story, "field 'vDetailStory'"), R.id.tv_detail_story, "field 'vDetailStory'", TextView.class);
    target.vLayoutSort = Utils.findRequiredView(source, R.id.layout_sort, "field 'vLayoutSort'");
    target.vButtonSort = Utils.castView(Utils.findRequiredView(source, R.id.iv_sort, "field 'vButtonSort'"), R.id.iv_sort, "field 'vButtonSort'", ImageView.class);
    target.vAbout = Utils.castView(Utils.findRequiredView(source, R.id.iv_about_restore, "field 'vAbout'"), R.id.iv_about_restore, "field 'vAbout'", ImageView.class);
    // ProgressRestore, CroutonView, LayoutScoreGauge and StoryExpiresView are the app's own view
    // classes; each id must be inflated as that class or a subclass.
    target.vProgressRestore = Utils.castView(Utils.findRequiredView(source, R.id.progress_restore, "field 'vProgressRestore'"), R.id.progress_restore, "field 'vProgressRestore'", ProgressRestore.class);
    target.vNumberGiftTicket = Utils.castView(Utils.findRequiredView(source, R.id.tv_number_gift_ticket, "field 'vNumberGiftTicket'"), R.id.tv_number_gift_ticket, "field 'vNumberGiftTicket'", TextView.class);
    target.vLayoutGiftTicket = Utils.findRequiredView(source, R.id.layout_gift_ticket, "field 'vLayoutGiftTicket'");
    target.vNumberChapterDaily = Utils.castView(Utils.findRequiredView(source, R.id.tv_number_chapter_daily, "field 'vNumberChapterDaily'"), R.id.tv_number_chapter_daily, "field 'vNumberChapterDaily'", TextView.class);
    target.vLayoutInfoRestore = Utils.findRequiredView(source, R.id.layout_info_restore, "field 'vLayoutInfoRestore'");
    target.vAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_bar_layout, "field 'vAppBarLayout'"), R.id.app_bar_layout, "field 'vAppBarLayout'", AppBarLayout.class);
    // The quest block binds its container, three TextViews for message, target and days left, the
    // coin icon and value, a ProgressBar, and a reward view with no cast.
    target.vLayoutQuest = Utils.findRequiredView(source, R.id.layout_quest, "field 'vLayoutQuest'");
    target.vQuestMessage = Utils.castView(Utils.findRequiredView(source, R.id.tv_quest_message, "field 'vQuestMessage'"), R.id.tv_quest_message, "field 'vQuestMessage'", TextView.class);
    target.vQuestTarget = Utils.castView(Utils.findRequiredView(source, R.id.tv_quest_target_story, "field 'vQuestTarget'"), R.id.tv_quest_target_story, "field 'vQuestTarget'", TextView.class);
    target.vQuestDaysLeft = Utils.castView(Utils.findRequiredView(source, R.id.tv_quest_days_left, "field 'vQuestDaysLeft'"), R.id.tv_quest_days_left, "field 'vQuestDaysLeft'", TextView.class);
    target.vImageCoinQuest = Utils.castView(Utils.findRequiredView(source, R.id.iv_coins_quest, "field 'vImageCoinQuest'"), R.id.iv_coins_quest, "field 'vImageCoinQuest'", ImageView.class);
    target.vValueCoinQuest = Utils.castView(Utils.findRequiredView(source, R.id.tv_coins_quest, "field 'vValueCoinQuest'"), R.id.tv_coins_quest, "field 'vValueCoinQuest'", TextView.class);
    // android.widget.ProgressBar is required here; a custom progress view at progress_bar_quest
    // passes only if it extends ProgressBar.
    target.vProgressBarQuest = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar_quest, "field 'vProgressBarQuest'"), R.id.progress_bar_quest, "field 'vProgressBarQuest'", ProgressBar.class);
    target.vGetCoinReward = Utils.findRequiredView(source, R.id.iv_get_coins_reward, "field 'vGetCoinReward'");
    target.vLayoutPushRestoreMessage = Utils.castView(Utils.findRequiredView(source, R.id.layout_push_restore_message, "field 'vLayoutPushRestoreMessage'"), R.id.layout_push_restore_message, "field 'vLayoutPushRestoreMessage'", CroutonView.class);
    // layout_cover_page must be the androidx CoordinatorLayout; a different class with the same
    // simple name would fail the cast.
    target.vCoverPage = Utils.castView(Utils.findRequiredView(source, R.id.layout_cover_page, "field 'vCoverPage'"), R.id.layout_cover_page, "field 'vCoverPage'", CoordinatorLayout.class);
    // The three animation-error views are bound as plain Views, so only their presence is
    // required.
    target.vAnimationError = Utils.findRequiredView(source, R.id.layout_animation_error, "field 'vAnimationError'");
    target.vAnimationReload = Utils.findRequiredView(source, R.id.layout_animation_reload, "field 'vAnimationReload'");
    target.vCloseAnimationError = Utils.findRequiredView(source, R.id.iv_close_animation_error, "field 'vCloseAnimationError'");
    target.vGachaStoryBox = Utils.castView(Utils.findRequiredView(source, R.id.iv_gacha_story, "field 'vGachaStoryBox'"), R.id.iv_gacha_story, "field 'vGachaStoryBox'", ImageView.class);
    // Requires the androidx CardView; a subclass such as Material's MaterialCardView also passes
    // the cast.
    target.vCardViewCover = Utils.castView(Utils.findRequiredView(source, R.id.card_view_cover, "field 'vCardViewCover'"), R.id.card_view_cover, "field 'vCardViewCover'", CardView.class);
    target.vLayout = Utils.findRequiredView(source, R.id.layout_main, "field 'vLayout'");
    target.vLayoutScoreGauge = Utils.castView(Utils.findRequiredView(source, R.id.layout_score_gauge, "field 'vLayoutScoreGauge'"), R.id.layout_score_gauge, "field 'vLayoutScoreGauge'", LayoutScoreGauge.class);
    target.vScoreHelper = Utils.castView(Utils.findRequiredView(source, R.id.iv_score_help, "field 'vScoreHelper'"), R.id.iv_score_help, "field 'vScoreHelper'", ImageView.class);
    // This is the last lookup. Reaching the end means all 71 fields are set and the binder is
    // ready for a later unbind.
    target.vStoryExpires = Utils.castView(Utils.findRequiredView(source, R.id.v_story_expires, "field 'vStoryExpires'"), R.id.v_story_expires, "field 'vStoryExpires'", StoryExpiresView.class);
  }

  /**
   * Drops every view reference from the fragment. A second call finds target null and throws
   * IllegalStateException with the message "Bindings already cleared."
   */
  @Override
  public void unbind() {
    // target is copied to a local because this.target is cleared before the fields are nulled; the
    // local is what lets the writes below still reach the fragment.
    JalleTorStoryNovelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field write, so the binder gives up its reference to the fragment as soon
    // as the check passes.
    this.target = null;

    // These lines null the same 71 fields the constructor set, in the same order. A field added to
    // the constructor needs a matching line here, or that view stays referenced after unbind.
    target.vLoading = null;
    target.vImageCover = null;
    target.vBackgroundCover = null;
    target.vButtonBack = null;
    target.vLayoutDescription = null;
    target.vStorySetting = null;
    target.vLoadData = null;
    target.vButtonFavorite = null;
    target.vButtonPush = null;
    target.vImageFavoriteTooltip = null;
    target.vButtonSoundTooltip = null;
    target.vTooltipSound = null;
    target.vTooltipFavorite = null;
    target.vDisableInScroll = null;
    target.vButtonCloseTooltipSound = null;
    target.vButtonCloseTooltipFavorite = null;
    target.vStoryName = null;
    target.blurView = null;
    target.vCatchPhase = null;
    target.vCategory = null;
    target.vButtonShare = null;
    target.vRead = null;
    target.vLayoutRead = null;
    target.vReadPremiumStory = null;
    target.vLayoutImageBonus = null;
    target.vListImageBonus = null;
    target.vButtonSound = null;
    target.vReview = null;
    target.vLayoutReview = null;
    target.vBadges = null;
    target.vHeader = null;
    target.vBanner = null;
    target.vCoverPager = null;
    target.vSpace = null;
    target.vTabLayout = null;
    target.vLayoutTabMainStory = null;
    target.vTextTabMainStory = null;
    target.vIndicatorTabMainStory = null;
    target.vLayoutTabPremiumStory = null;
    target.vNumberGachaTicket = null;
    target.vTextTabPremiumStory = null;
    target.vIndicatorTabPremiumStory = null;
    target.vDetailStory = null;
    target.vLayoutSort = null;
    target.vButtonSort = null;
    target.vAbout = null;
    target.vProgressRestore = null;
    target.vNumberGiftTicket = null;
    target.vLayoutGiftTicket = null;
    target.vNumberChapterDaily = null;
    target.vLayoutInfoRestore = null;
    target.vAppBarLayout = null;
    target.vLayoutQuest = null;
    target.vQuestMessage = null;
    target.vQuestTarget = null;
    target.vQuestDaysLeft = null;
    target.vImageCoinQuest = null;
    target.vValueCoinQuest = null;
    target.vProgressBarQuest = null;
    target.vGetCoinReward = null;
    target.vLayoutPushRestoreMessage = null;
    target.vCoverPage = null;
    target.vAnimationError = null;
    target.vAnimationReload = null;
    target.vCloseAnimationError = null;
    target.vGachaStoryBox = null;
    target.vCardViewCover = null;
    target.vLayout = null;
    target.vLayoutScoreGauge = null;
    target.vScoreHelper = null;
    // After this line every bound view field on the fragment is null, so its code must not read
    // them until a new binder is created.
    target.vStoryExpires = null;
  }
}
