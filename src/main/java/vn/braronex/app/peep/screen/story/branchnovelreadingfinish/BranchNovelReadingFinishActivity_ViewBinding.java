/*
 * Looks up the views the reading-finish screen uses inside a given root view and stores each one
 * in a field of the activity, then clears those same fields when unbind is called. The constructor
 * fills the 53 fields in one pass and keeps the activity reference, so that unbind can later reach
 * the same fields. Calls must go constructor first, then unbind once; a second unbind finds the
 * reference already null and throws. The activity's fields are the state both methods share: one
 * writes them, the other resets them.
 */
package vn.braronex.app.peep.screen.story.branchnovelreadingfinish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import eightbitlab.com.blurview.BlurView;

import jp.peep.app.R;

import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.LayoutFavorite;
import vn.braronex.app.peep.view.LockableNestedScrollView;
import vn.braronex.app.peep.view.ProgressRestore;

/**
 * Implements the ButterKnife Unbinder contract, so an owner that holds it only as an Unbinder can
 * release the view references without knowing the activity type. Apart from the activity reference
 * it keeps no state of its own.
 */
public final class BranchNovelReadingFinishActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null value is the sole marker that
     * the bindings were cleared. The field is public, so code elsewhere could reset it, and that
     * would change how unbind behaves.
     */
    public BranchNovelReadingFinishActivity activity;

    /**
     * Marked for the UI thread because it reads from the view hierarchy. The root view is searched
     * for each id, while the activity parameter only receives the results. Each lookup passes a
     * label such as "field 'vClose'" that names the activity field being filled, so any error it
     * raises can point to that field.
     */
    @UiThread
    public BranchNovelReadingFinishActivity_ViewBinding(BranchNovelReadingFinishActivity activity, View view) {
        // Stored first; unbind reads it later to find which activity's fields to clear.
        this.activity = activity;
        // Two-step pattern used for most fields: find the required view under the root, then cast
        // it to the field's declared class, here LinearLayout. The id and label are passed again
        // to the cast, so a type mismatch can report the same id and field.
        activity.mrecAdsContainer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.mrecAdsContainer, "field 'mrecAdsContainer'"), R.id.mrecAdsContainer, "field 'mrecAdsContainer'", LinearLayout.class);
        activity.vLayoutTop = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.layout_top, "field 'vLayoutTop'"), R.id.layout_top, "field 'vLayoutTop'", ConstraintLayout.class);
        // The field is typed ImageView, so the view under img_close must be an ImageView or a
        // subclass of it for the cast to succeed.
        activity.vClose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.img_close, "field 'vClose'"), R.id.img_close, "field 'vClose'", ImageView.class);
        activity.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.lbl_title, "field 'vTitle'"), R.id.lbl_title, "field 'vTitle'", TextView.class);
        activity.vImageMyList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_my_list, "field 'vImageMyList'"), R.id.iv_my_list, "field 'vImageMyList'", ImageView.class);
        activity.vHome = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_home, "field 'vHome'"), R.id.iv_home, "field 'vHome'", ImageView.class);
        activity.vSeasonNextStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_season_next_story, "field 'vSeasonNextStory'"), R.id.tv_season_next_story, "field 'vSeasonNextStory'", TextView.class);
        activity.vTitleNextStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_title_next_story, "field 'vTitleNextStory'"), R.id.tv_title_next_story, "field 'vTitleNextStory'", TextView.class);
        // No cast step here: the field takes a plain View, so the lookup result is stored as is.
        // The same holds for the other fields filled without castView, such as vReadAgain,
        // vLoading, vBottom and vShare.
        activity.vAuthorComment = ButterKnifeUtils.findRequiredView(view, R.id.layout_author_comment, "field 'vAuthorComment'");
        activity.vImgAuthor = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_author, "field 'vImgAuthor'"), R.id.iv_author, "field 'vImgAuthor'", ImageView.class);
        activity.vAuthorName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_author_name, "field 'vAuthorName'"), R.id.tv_author_name, "field 'vAuthorName'", TextView.class);
        activity.vComment = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_comment, "field 'vComment'"), R.id.tv_comment, "field 'vComment'", TextView.class);
        activity.vImageNextStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_next_story, "field 'vImageNextStory'"), R.id.iv_next_story, "field 'vImageNextStory'", ImageView.class);
        activity.vLayoutNextStoryInSeries = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.layout_next_story_in_series, "field 'vLayoutNextStoryInSeries'"), R.id.layout_next_story_in_series, "field 'vLayoutNextStoryInSeries'", ConstraintLayout.class);
        // Despite the field's name, the cast requires a RelativeLayout under this id; changing the
        // layout element's type means changing the field type to match.
        activity.vButtonReadNextSeries = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.layout_read_next_series, "field 'vButtonReadNextSeries'"), R.id.layout_read_next_series, "field 'vButtonReadNextSeries'", RelativeLayout.class);
        activity.vLayoutNextChapter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.layout_next_chapter, "field 'vLayoutNextChapter'"), R.id.layout_next_chapter, "field 'vLayoutNextChapter'", RelativeLayout.class);
        activity.vSendFeedBack = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_send_feedback, "field 'vSendFeedBack'"), R.id.tv_send_feedback, "field 'vSendFeedBack'", TextView.class);
        activity.vReadAgain = ButterKnifeUtils.findRequiredView(view, R.id.iv_read_again, "field 'vReadAgain'");
        // Casts to the app's own LayoutFavorite class, so the layout must declare that class, or a
        // subclass, for layout_favorite.
        activity.vLayoutFavorite = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.layout_favorite, "field 'vLayoutFavorite'"), R.id.layout_favorite, "field 'vLayoutFavorite'", LayoutFavorite.class);
        activity.vDividerFavorite = ButterKnifeUtils.findRequiredView(view, R.id.divider_favorite, "field 'vDividerFavorite'");
        activity.vLoading = ButterKnifeUtils.findRequiredView(view, R.id.ll_loading, "field 'vLoading'");
        activity.vNextUpdateSchedule = ButterKnifeUtils.findRequiredView(view, R.id.rl_next_update_schedule, "field 'vNextUpdateSchedule'");
        activity.vUpdateSchedule = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_update_schedule, "field 'vUpdateSchedule'"), R.id.tv_update_schedule, "field 'vUpdateSchedule'", TextView.class);
        // The chapter list is bound as a RecyclerView; only the reference is set here, and the
        // activity has to attach any adapter itself.
        activity.vChapters = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.rv_chapter_list, "field 'vChapters'"), R.id.rv_chapter_list, "field 'vChapters'", RecyclerView.class);
        // Casts to the app's LockableNestedScrollView, so a plain scroll view under sv_lockable
        // would fail this cast.
        activity.vScrollView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.sv_lockable, "field 'vScrollView'"), R.id.sv_lockable, "field 'vScrollView'", LockableNestedScrollView.class);
        activity.vBackgroundShareImage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.background_share_image, "field 'vBackgroundShareImage'"), R.id.background_share_image, "field 'vBackgroundShareImage'", ImageView.class);
        // The blur container comes from the BlurView library; only the reference is bound here,
        // and any blur setup happens elsewhere.
        activity.blurView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.blur_view, "field 'blurView'"), R.id.blur_view, "field 'blurView'", BlurView.class);
        activity.vShareImage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.share_image, "field 'vShareImage'"), R.id.share_image, "field 'vShareImage'", ImageView.class);
        activity.vBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.img_banner, "field 'vBanner'"), R.id.img_banner, "field 'vBanner'", ImageView.class);
        activity.vBottom = ButterKnifeUtils.findRequiredView(view, R.id.hor_bottom, "field 'vBottom'");
        activity.vTextChangeChoice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_change_choice, "field 'vTextChangeChoice'"), R.id.tv_change_choice, "field 'vTextChangeChoice'", TextView.class);
        activity.vTextEnding = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_title_ending, "field 'vTextEnding'"), R.id.tv_title_ending, "field 'vTextEnding'", TextView.class);
        activity.vDividerChangeChoice = ButterKnifeUtils.findRequiredView(view, R.id.divider_change_choice, "field 'vDividerChangeChoice'");
        activity.tvHome = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_home, "field 'tvHome'"), R.id.tv_home, "field 'tvHome'", TextView.class);
        activity.vShare = ButterKnifeUtils.findRequiredView(view, R.id.ll_share, "field 'vShare'");
        activity.vReadPremiumStory = ButterKnifeUtils.findRequiredView(view, R.id.tv_read_premium_story, "field 'vReadPremiumStory'");
        activity.vLayoutEnding = ButterKnifeUtils.findRequiredView(view, R.id.layout_ending, "field 'vLayoutEnding'");
        activity.vLayoutInfoRestore = ButterKnifeUtils.findRequiredView(view, R.id.layout_info_restore, "field 'vLayoutInfoRestore'");
        activity.vButtonSort = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_sort, "field 'vButtonSort'"), R.id.iv_sort, "field 'vButtonSort'", ImageView.class);
        activity.vAbout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_about_restore, "field 'vAbout'"), R.id.iv_about_restore, "field 'vAbout'", ImageView.class);
        // ProgressRestore is an app view class; the header variant further down uses the same
        // class under a different id, so the two are separate views.
        activity.vProgressRestore = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.progress_restore, "field 'vProgressRestore'"), R.id.progress_restore, "field 'vProgressRestore'", ProgressRestore.class);
        activity.vNumberChapterDaily = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_number_chapter_daily, "field 'vNumberChapterDaily'"), R.id.tv_number_chapter_daily, "field 'vNumberChapterDaily'", TextView.class);
        activity.vLayoutRestore = ButterKnifeUtils.findRequiredView(view, R.id.layout_restore, "field 'vLayoutRestore'");
        activity.vLayoutButton1 = ButterKnifeUtils.findRequiredView(view, R.id.layout_button_1, "field 'vLayoutButton1'");
        activity.vLayoutQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.layout_quest, "field 'vLayoutQuest'"), R.id.layout_quest, "field 'vLayoutQuest'", LinearLayout.class);
        // Typed as AppCompatImageView rather than ImageView, so the field type and the layout
        // element must both match that class.
        activity.vBadgeQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_badge_quest, "field 'vBadgeQuest'"), R.id.iv_badge_quest, "field 'vBadgeQuest'", AppCompatImageView.class);
        // The quest button is cast to the app's BoldTextView, a text view class, not a Button
        // type.
        activity.vBtnOpenQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.btn_go_to_quest, "field 'vBtnOpenQuest'"), R.id.btn_go_to_quest, "field 'vBtnOpenQuest'", BoldTextView.class);
        activity.vIvQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_quest, "field 'vIvQuest'"), R.id.iv_quest, "field 'vIvQuest'", AppCompatImageView.class);
        activity.vBonusType = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.ic_bonus_type, "field 'vBonusType'"), R.id.ic_bonus_type, "field 'vBonusType'", ImageView.class);
        activity.vLayoutInfoRestoreHeader = ButterKnifeUtils.findRequiredView(view, R.id.layout_info_restore_header, "field 'vLayoutInfoRestoreHeader'");
        // Second ProgressRestore, bound from progress_restore_header; it is distinct from
        // vProgressRestore, and both are set and cleared independently.
        activity.vProgressRestoreHeader = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.progress_restore_header, "field 'vProgressRestoreHeader'"), R.id.progress_restore_header, "field 'vProgressRestoreHeader'", ProgressRestore.class);
        activity.vAboutRestoreHeader = ButterKnifeUtils.findRequiredView(view, R.id.iv_about_restore_header, "field 'vAboutRestoreHeader'");
        // Last lookup; once the constructor returns, every field listed has been assigned from the
        // root view.
        activity.vLayoutAction = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.layout_action, "field 'vLayoutAction'"), R.id.layout_action, "field 'vLayoutAction'", LinearLayout.class);
    }

    /**
     * Releases the activity's view references so they stop pointing into the old hierarchy.
     * Calling it twice throws IllegalStateException, because the null activity field shows the
     * fields were already cleared.
     */
    @Override
    public void unbind() {
        // Read into a local so the field can be nulled first while the local still reaches the
        // activity's fields.
        BranchNovelReadingFinishActivity activity = this.activity;
        // Null here means unbind already ran, or the public field was cleared from outside.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the view fields, so any later call sees null and throws, and this
            // binding no longer holds the activity.
            this.activity = null;
            // Each field set in the constructor is reset here, in the same order. A field added to
            // the constructor needs a matching line in this list, or it keeps its view after
            // unbind.
            activity.mrecAdsContainer = null;
            activity.vLayoutTop = null;
            activity.vClose = null;
            activity.vTitle = null;
            activity.vImageMyList = null;
            activity.vHome = null;
            activity.vSeasonNextStory = null;
            activity.vTitleNextStory = null;
            activity.vAuthorComment = null;
            activity.vImgAuthor = null;
            activity.vAuthorName = null;
            activity.vComment = null;
            activity.vImageNextStory = null;
            activity.vLayoutNextStoryInSeries = null;
            activity.vButtonReadNextSeries = null;
            activity.vLayoutNextChapter = null;
            activity.vSendFeedBack = null;
            activity.vReadAgain = null;
            activity.vLayoutFavorite = null;
            activity.vDividerFavorite = null;
            activity.vLoading = null;
            activity.vNextUpdateSchedule = null;
            activity.vUpdateSchedule = null;
            activity.vChapters = null;
            activity.vScrollView = null;
            activity.vBackgroundShareImage = null;
            activity.blurView = null;
            activity.vShareImage = null;
            activity.vBanner = null;
            activity.vBottom = null;
            activity.vTextChangeChoice = null;
            activity.vTextEnding = null;
            activity.vDividerChangeChoice = null;
            activity.tvHome = null;
            activity.vShare = null;
            activity.vReadPremiumStory = null;
            activity.vLayoutEnding = null;
            activity.vLayoutInfoRestore = null;
            activity.vButtonSort = null;
            activity.vAbout = null;
            activity.vProgressRestore = null;
            activity.vNumberChapterDaily = null;
            activity.vLayoutRestore = null;
            activity.vLayoutButton1 = null;
            activity.vLayoutQuest = null;
            activity.vBadgeQuest = null;
            activity.vBtnOpenQuest = null;
            activity.vIvQuest = null;
            activity.vBonusType = null;
            activity.vLayoutInfoRestoreHeader = null;
            activity.vProgressRestoreHeader = null;
            activity.vAboutRestoreHeader = null;
            // After this last reset, all the fields this binding assigned are null, so code that
            // touches them after unbind gets null references.
            activity.vLayoutAction = null;
        }
    }
}
