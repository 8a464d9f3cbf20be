/*
 * Binds sixty-six views of a BaseCoverStoryFragment from its root view and releases them on
 * unbind. The constructor walks the layout in one pass: each statement finds a view by resource id
 * through the required helper. Where the field has a narrower type, it also casts the view to that
 * class, ranging from ImageView and TextView to containers, pagers, lists and the app's own
 * CroutonView and ProgressRestore. unbind reads and clears the held fragment first, then nulls the
 * same sixty-six fields. Each is meant to be called once, constructor before unbind.
 */
package vn.braronex.app.peep.screen.story.base.cover;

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

import eightbitlab.com.blurview.BlurView;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.CroutonView;
import vn.braronex.app.peep.view.ProgressRestore;

public final class BaseCoverStoryFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. It is public, and unbind sets it to null; that null is the only
     * marker that the bindings were cleared.
     */
    public BaseCoverStoryFragment target;

    /**
     * Marked for the main thread, where Android views are touched. source is the root whose
     * subtree must hold every id used below.
     */
    @UiThread
    public BaseCoverStoryFragment_ViewBinding(BaseCoverStoryFragment target, View source) {
        this.target = target;

        // vLoading, and every other field bound without castView, is assigned the lookup result
        // directly with no class check. Its declared type must therefore accept what the helper
        // returns.
        target.vLoading = ButterKnifeUtils.findRequiredView(source, R.id.layout_loading, "field 'vLoading'");
        // In each cast statement the id appears twice, once for the lookup and once for the cast,
        // and so does the field-name string. Renaming an id or a field means changing all four
        // together.
        target.vImageCover = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_cover, "field 'vImageCover'"), R.id.iv_cover, "field 'vImageCover'", ImageView.class);
        // The class argument must match the real view at the id: ic_category must be an ImageView
        // here, and so must iv_background_cover below.
        target.vCategory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ic_category, "field 'vCategory'"), R.id.ic_category, "field 'vCategory'", ImageView.class);
        target.vBackgroundCover = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_background_cover, "field 'vBackgroundCover'"), R.id.iv_background_cover, "field 'vBackgroundCover'", ImageView.class);
        target.vButtonBack = ButterKnifeUtils.findRequiredView(source, R.id.iv_back, "field 'vButtonBack'");
        target.vLayoutDescription = ButterKnifeUtils.findRequiredView(source, R.id.ll_story_description, "field 'vLayoutDescription'");
        // iv_favorite and iv_push are typed as ImageView, while vButtonBack above is a plain View.
        // If either layout view changes class, the cast class here must change with it.
        target.vButtonFavorite = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_favorite, "field 'vButtonFavorite'"), R.id.iv_favorite, "field 'vButtonFavorite'", ImageView.class);
        target.vButtonPush = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_push, "field 'vButtonPush'"), R.id.iv_push, "field 'vButtonPush'", ImageView.class);
        // Each tooltip is bound as three views: its ImageView, a plain View container, and an
        // ImageView close button. The sound tooltip's views are spread across this block, and so
        // are the favorite tooltip's.
        target.vImageFavoriteTooltip = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_favorite_tooltip, "field 'vImageFavoriteTooltip'"), R.id.iv_favorite_tooltip, "field 'vImageFavoriteTooltip'", ImageView.class);
        target.vButtonSoundTooltip = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_sound_tooltip, "field 'vButtonSoundTooltip'"), R.id.iv_sound_tooltip, "field 'vButtonSoundTooltip'", ImageView.class);
        target.vTooltipSound = ButterKnifeUtils.findRequiredView(source, R.id.layout_tooltip_sound, "field 'vTooltipSound'");
        target.vTooltipFavorite = ButterKnifeUtils.findRequiredView(source, R.id.layout_tooltip_favorite, "field 'vTooltipFavorite'");
        // layout_disable_touch_in_scroll is bound only as a View; no cast is applied.
        target.vDisableInScroll = ButterKnifeUtils.findRequiredView(source, R.id.layout_disable_touch_in_scroll, "field 'vDisableInScroll'");
        target.vButtonCloseTooltipSound = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_close_tooltip_sound, "field 'vButtonCloseTooltipSound'"), R.id.iv_close_tooltip_sound, "field 'vButtonCloseTooltipSound'", ImageView.class);
        target.vButtonCloseTooltipFavorite = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_close_tooltip_favorite, "field 'vButtonCloseTooltipFavorite'"), R.id.iv_close_tooltip_favorite, "field 'vButtonCloseTooltipFavorite'", ImageView.class);
        target.vStoryName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_story_name, "field 'vStoryName'"), R.id.tv_story_name, "field 'vStoryName'", TextView.class);
        // BlurView comes from the imported blur library, so the layout must use that class at
        // blur_view for the cast to pass.
        target.blurView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.blur_view, "field 'blurView'"), R.id.blur_view, "field 'blurView'", BlurView.class);
        target.vCatchPhase = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_catch_phase, "field 'vCatchPhase'"), R.id.tv_catch_phase, "field 'vCatchPhase'", TextView.class);
        target.vButtonShare = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_share, "field 'vButtonShare'"), R.id.iv_share, "field 'vButtonShare'", ImageView.class);
        target.vRead = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_read, "field 'vRead'"), R.id.tv_read, "field 'vRead'", TextView.class);
        // The read control is split in two: layout_read is a plain View, while its label tv_read
        // above is cast to TextView.
        target.vButtonRead = ButterKnifeUtils.findRequiredView(source, R.id.layout_read, "field 'vButtonRead'");
        target.vTrial = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_trial, "field 'vTrial'"), R.id.iv_trial, "field 'vTrial'", ImageView.class);
        target.vButtonSound = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_sound, "field 'vButtonSound'"), R.id.iv_sound, "field 'vButtonSound'", ImageView.class);
        target.vReview = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_review, "field 'vReview'"), R.id.tv_review, "field 'vReview'", TextView.class);
        // Genres and badges are bound to FlowLayout containers, not to lists, so both ids must
        // hold that imported FlowLayout class.
        target.vGenres = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.flow_layout_genre, "field 'vGenres'"), R.id.flow_layout_genre, "field 'vGenres'", FlowLayout.class);
        target.vBadges = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.flow_layout_badges, "field 'vBadges'"), R.id.flow_layout_badges, "field 'vBadges'", FlowLayout.class);
        // The header is cast to ConstraintLayout, so the view at layout_header must be that
        // androidx class.
        target.vHeader = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_header, "field 'vHeader'"), R.id.layout_header, "field 'vHeader'", ConstraintLayout.class);
        target.vButtonBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_banner, "field 'vButtonBanner'"), R.id.iv_banner, "field 'vButtonBanner'", ImageView.class);
        // The cover pager is the androidx ViewPager, not the VerticalViewPager bound for
        // ReadingStoryActivity, so vp_cover_story must hold a plain ViewPager.
        target.vCoverPager = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.vp_cover_story, "field 'vCoverPager'"), R.id.vp_cover_story, "field 'vCoverPager'", ViewPager.class);
        target.vSpace = ButterKnifeUtils.findRequiredView(source, R.id.layout_space, "field 'vSpace'");
        // The two tabs share one shape: a RelativeLayout container, a TextView label and a plain
        // View indicator. The premium tab also binds a ticket-count TextView between its container
        // and its label.
        target.vTabLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_tab, "field 'vTabLayout'"), R.id.layout_tab, "field 'vTabLayout'", LinearLayout.class);
        target.vLayoutTabMainStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_tab_main_story, "field 'vLayoutTabMainStory'"), R.id.layout_tab_main_story, "field 'vLayoutTabMainStory'", RelativeLayout.class);
        target.vTextTabMainStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_tab_main_story, "field 'vTextTabMainStory'"), R.id.tv_tab_main_story, "field 'vTextTabMainStory'", TextView.class);
        target.vIndicatorTabMainStory = ButterKnifeUtils.findRequiredView(source, R.id.indicator_tab_main_story, "field 'vIndicatorTabMainStory'");
        target.vLayoutTabPremiumStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_tab_premium_story, "field 'vLayoutTabPremiumStory'"), R.id.layout_tab_premium_story, "field 'vLayoutTabPremiumStory'", RelativeLayout.class);
        target.vNumberGachaTicket = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_number_gacha_ticket, "field 'vNumberGachaTicket'"), R.id.tv_number_gacha_ticket, "field 'vNumberGachaTicket'", TextView.class);
        target.vTextTabPremiumStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_tab_premium_story, "field 'vTextTabPremiumStory'"), R.id.tv_tab_premium_story, "field 'vTextTabPremiumStory'", TextView.class);
        target.vIndicatorTabPremiumStory = ButterKnifeUtils.findRequiredView(source, R.id.indicator_tab_premium_story, "field 'vIndicatorTabPremiumStory'");
        target.vDetailStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_detail_story, "field 'vDetailStory'"), R.id.tv_detail_story, "field 'vDetailStory'", TextView.class);
        // layout_sort is a plain View, while its icon iv_sort is cast to ImageView.
        target.vLayoutSort = ButterKnifeUtils.findRequiredView(source, R.id.layout_sort, "field 'vLayoutSort'");
        target.vButtonSort = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_sort, "field 'vButtonSort'"), R.id.iv_sort, "field 'vButtonSort'", ImageView.class);
        // iv_about_restore fills a field named vAbout. The name string passed to the helper is
        // always the field's name, never the id.
        target.vAbout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_about_restore, "field 'vAbout'"), R.id.iv_about_restore, "field 'vAbout'", ImageView.class);
        // ProgressRestore is an app view class, and the cast argument ties this binding to it.
        // Moving or renaming that class means updating both the import and this argument.
        target.vProgressRestore = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.progress_restore, "field 'vProgressRestore'"), R.id.progress_restore, "field 'vProgressRestore'", ProgressRestore.class);
        target.vNumberChapterDaily = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_number_chapter_daily, "field 'vNumberChapterDaily'"), R.id.tv_number_chapter_daily, "field 'vNumberChapterDaily'", TextView.class);
        target.vLayoutGiftTicket = ButterKnifeUtils.findRequiredView(source, R.id.layout_gift_ticket, "field 'vLayoutGiftTicket'");
        target.vNumberGiftTicket = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_number_gift_ticket, "field 'vNumberGiftTicket'"), R.id.tv_number_gift_ticket, "field 'vNumberGiftTicket'", TextView.class);
        target.vLayoutInfoRestore = ButterKnifeUtils.findRequiredView(source, R.id.layout_info_restore, "field 'vLayoutInfoRestore'");
        // AppBarLayout comes from the Material components library, and the view at app_bar_layout
        // must be that class.
        target.vAppBarLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.app_bar_layout, "field 'vAppBarLayout'"), R.id.app_bar_layout, "field 'vAppBarLayout'", AppBarLayout.class);
        // The quest block binds eight views. A plain View container comes first, then three
        // TextViews, an ImageView and a TextView for coins, and a ProgressBar. Last is
        // iv_get_coins_reward, which is kept as a plain View even though its id starts with iv.
        target.vLayoutQuest = ButterKnifeUtils.findRequiredView(source, R.id.layout_quest, "field 'vLayoutQuest'");
        target.vQuestMessage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_quest_message, "field 'vQuestMessage'"), R.id.tv_quest_message, "field 'vQuestMessage'", TextView.class);
        target.vQuestTarget = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_quest_target_story, "field 'vQuestTarget'"), R.id.tv_quest_target_story, "field 'vQuestTarget'", TextView.class);
        target.vQuestDaysLeft = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_quest_days_left, "field 'vQuestDaysLeft'"), R.id.tv_quest_days_left, "field 'vQuestDaysLeft'", TextView.class);
        target.vImageCoinQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_coins_quest, "field 'vImageCoinQuest'"), R.id.iv_coins_quest, "field 'vImageCoinQuest'", ImageView.class);
        target.vValueCoinQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_coins_quest, "field 'vValueCoinQuest'"), R.id.tv_coins_quest, "field 'vValueCoinQuest'", TextView.class);
        target.vProgressBarQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.progress_bar_quest, "field 'vProgressBarQuest'"), R.id.progress_bar_quest, "field 'vProgressBarQuest'", ProgressBar.class);
        target.vGetCoinReward = ButterKnifeUtils.findRequiredView(source, R.id.iv_get_coins_reward, "field 'vGetCoinReward'");
        // layout_push_restore_message is cast to the app's CroutonView, so the layout must use
        // that class at this id.
        target.vLayoutPushRestoreMessage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_push_restore_message, "field 'vLayoutPushRestoreMessage'"), R.id.layout_push_restore_message, "field 'vLayoutPushRestoreMessage'", CroutonView.class);
        // vCoverPage is cast to the androidx CoordinatorLayout, which fixes the class expected at
        // layout_cover_page.
        target.vCoverPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_cover_page, "field 'vCoverPage'"), R.id.layout_cover_page, "field 'vCoverPage'", CoordinatorLayout.class);
        // All three animation error views are kept as plain View fields, including the close
        // button iv_close_animation_error.
        target.vAnimationError = ButterKnifeUtils.findRequiredView(source, R.id.layout_animation_error, "field 'vAnimationError'");
        target.vAnimationReload = ButterKnifeUtils.findRequiredView(source, R.id.layout_animation_reload, "field 'vAnimationReload'");
        target.vCloseAnimationError = ButterKnifeUtils.findRequiredView(source, R.id.iv_close_animation_error, "field 'vCloseAnimationError'");
        target.vGachaStoryBox = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_gacha_story, "field 'vGachaStoryBox'"), R.id.iv_gacha_story, "field 'vGachaStoryBox'", ImageView.class);
        // The androidx CardView import decides which CardView class the cast checks, so
        // card_view_cover must use that one.
        target.vCardViewCover = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.card_view_cover, "field 'vCardViewCover'"), R.id.card_view_cover, "field 'vCardViewCover'", CardView.class);
        target.vLayout = ButterKnifeUtils.findRequiredView(source, R.id.layout_main, "field 'vLayout'");
        // The bonus image block pairs a plain View container with a RecyclerView. Only the
        // reference is stored here; no adapter or layout manager is set.
        target.vLayoutImageBonus = ButterKnifeUtils.findRequiredView(source, R.id.layout_image_bonus, "field 'vLayoutImageBonus'");
        target.vListImageBonus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_image_bonus, "field 'vListImageBonus'"), R.id.rv_image_bonus, "field 'vListImageBonus'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so that this.target can be cleared before the
        // fields are nulled through the local.
        BaseCoverStoryFragment target = this.target;
        // The first unbind leaves this.target null. A second call then finds null and throws
        // IllegalStateException, so calling unbind twice fails on the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixty-six fields set in the constructor are nulled here, in the same order. A field
        // added above without a line here would keep its view referenced by the fragment after
        // unbind.
        target.vLoading = null;
        target.vImageCover = null;
        target.vCategory = null;
        target.vBackgroundCover = null;
        target.vButtonBack = null;
        target.vLayoutDescription = null;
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
        target.vButtonShare = null;
        target.vRead = null;
        target.vButtonRead = null;
        target.vTrial = null;
        target.vButtonSound = null;
        target.vReview = null;
        target.vGenres = null;
        target.vBadges = null;
        target.vHeader = null;
        target.vButtonBanner = null;
        // This only drops the fragment's reference to the pager; nothing here detaches its adapter
        // or stops paging.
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
        target.vNumberChapterDaily = null;
        target.vLayoutGiftTicket = null;
        target.vNumberGiftTicket = null;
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
        // The containers vCoverPage and vLayout are nulled as well, so fragment code that runs
        // after unbind must not reach any of these fields.
        target.vCoverPage = null;
        target.vAnimationError = null;
        target.vAnimationReload = null;
        target.vCloseAnimationError = null;
        target.vGachaStoryBox = null;
        target.vCardViewCover = null;
        target.vLayout = null;
        target.vLayoutImageBonus = null;
        target.vListImageBonus = null;
    }
}
