/*
 * Looks up each view the branch-reading finish screen uses from a root View and stores it in a
 * public field of BranchReadingFinishActivity, then clears those same fields on release. The
 * constructor resolves every resource id in one pass and, for most ids, casts the result to the
 * widget class the field expects. unbind reverses this by nulling every field the constructor set.
 * The constructor must run before unbind, and unbind works only once: it detaches the target first
 * and throws when no target remains.
 */
package vn.braronex.app.peep.screen.story.branchreadingfinish;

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

import vn.braronex.app.peep.view.LayoutFavorite;
import vn.braronex.app.peep.view.LockableNestedScrollView;

public final class BranchReadingFinishActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared by the first unbind call; unbind treats a null value here
	 * as proof that it already ran.
	 */
	public BranchReadingFinishActivity target;
	
	/**
	 * Annotated for the UI thread; target must already exist because every step writes into it,
	 * and source is the root view each id is looked up under. Each line passes the same id and
	 * field description to both findRequiredView and castView, so changing an id means editing
	 * both places on that line.
	 */
	@UiThread
	public BranchReadingFinishActivity_ViewBinding(BranchReadingFinishActivity target, View source) {
		// Stored before any lookup so unbind can later reach the same activity instance.
		this.target = target;
		
		// The pattern for most lines: findRequiredView resolves the id under source, and castView
		// narrows the result to the class given as the last argument, here LinearLayout.
		target.mrecAdsContainer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.mrecAdsContainer, "field 'mrecAdsContainer'"), R.id.mrecAdsContainer, "field 'mrecAdsContainer'", LinearLayout.class);
		target.vLayoutTop = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_top, "field 'vLayoutTop'"), R.id.layout_top, "field 'vLayoutTop'", ConstraintLayout.class);
		target.vClose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_close, "field 'vClose'"), R.id.img_close, "field 'vClose'", ImageView.class);
		target.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.lbl_title, "field 'vTitle'"), R.id.lbl_title, "field 'vTitle'", TextView.class);
		target.vImageMyList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_my_list, "field 'vImageMyList'"), R.id.iv_my_list, "field 'vImageMyList'", ImageView.class);
		// vHome is cast to AppCompatImageView rather than ImageView, as are vImageShare and
		// vIvQuest further down, so their fields have to accept that class.
		target.vHome = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_home, "field 'vHome'"), R.id.iv_home, "field 'vHome'", AppCompatImageView.class);
		// vSave skips castView and is stored as the View found. vAuthorComment, vReadAgain,
		// vDividerFavorite, vLoading, vNextUpdateSchedule and vGradient are handled the same way.
		// A field that needs a specific widget type would need a castView wrapper added on its
		// line.
		target.vSave = ButterKnifeUtils.findRequiredView(source, R.id.iv_save, "field 'vSave'");
		target.vSeasonNextStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_season_next_story, "field 'vSeasonNextStory'"), R.id.tv_season_next_story, "field 'vSeasonNextStory'", TextView.class);
		target.vTitleNextStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title_next_story, "field 'vTitleNextStory'"), R.id.tv_title_next_story, "field 'vTitleNextStory'", TextView.class);
		target.vAuthorComment = ButterKnifeUtils.findRequiredView(source, R.id.layout_author_comment, "field 'vAuthorComment'");
		target.vImgAuthor = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_author, "field 'vImgAuthor'"), R.id.iv_author, "field 'vImgAuthor'", ImageView.class);
		target.vAuthorName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_author_name, "field 'vAuthorName'"), R.id.tv_author_name, "field 'vAuthorName'", TextView.class);
		target.vComment = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_comment, "field 'vComment'"), R.id.tv_comment, "field 'vComment'", TextView.class);
		target.vImageNextStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_next_story, "field 'vImageNextStory'"), R.id.iv_next_story, "field 'vImageNextStory'", ImageView.class);
		// The next-story area mixes container classes: the in-series block is cast to
		// ConstraintLayout, and the two lines after it are cast to RelativeLayout, so a layout
		// change to any of these ids must keep the class named here.
		target.vLayoutNextStoryInSeries = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_next_story_in_series, "field 'vLayoutNextStoryInSeries'"), R.id.layout_next_story_in_series, "field 'vLayoutNextStoryInSeries'", ConstraintLayout.class);
		target.vButtonReadNextSeries = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_read_next_series, "field 'vButtonReadNextSeries'"), R.id.layout_read_next_series, "field 'vButtonReadNextSeries'", RelativeLayout.class);
		target.vLayoutNextChapter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_next_chapter, "field 'vLayoutNextChapter'"), R.id.layout_next_chapter, "field 'vLayoutNextChapter'", RelativeLayout.class);
		// The cast class follows the view declared at tv_come_back_branch_list, which is a
		// TextView, regardless of what the field is called.
		target.vLayoutComeBackBranchList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_come_back_branch_list, "field 'vLayoutComeBackBranchList'"), R.id.tv_come_back_branch_list, "field 'vLayoutComeBackBranchList'", TextView.class);
		target.vSendFeedBack = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_send_feedback, "field 'vSendFeedBack'"), R.id.tv_send_feedback, "field 'vSendFeedBack'", TextView.class);
		target.vReadAgain = ButterKnifeUtils.findRequiredView(source, R.id.iv_read_again, "field 'vReadAgain'");
		// castView is given the custom class LayoutFavorite here, and LockableNestedScrollView and
		// BlurView below, so the views at those ids are expected to be of exactly those classes.
		target.vLayoutFavorite = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_favorite, "field 'vLayoutFavorite'"), R.id.layout_favorite, "field 'vLayoutFavorite'", LayoutFavorite.class);
		target.vDividerFavorite = ButterKnifeUtils.findRequiredView(source, R.id.divider_favorite, "field 'vDividerFavorite'");
		target.vLoading = ButterKnifeUtils.findRequiredView(source, R.id.ll_loading, "field 'vLoading'");
		target.vNextUpdateSchedule = ButterKnifeUtils.findRequiredView(source, R.id.rl_next_update_schedule, "field 'vNextUpdateSchedule'");
		target.vUpdateSchedule = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_update_schedule, "field 'vUpdateSchedule'"), R.id.tv_update_schedule, "field 'vUpdateSchedule'", TextView.class);
		target.vChapters = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_chapter_list, "field 'vChapters'"), R.id.rv_chapter_list, "field 'vChapters'", RecyclerView.class);
		target.vScrollView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.sv_lockable, "field 'vScrollView'"), R.id.sv_lockable, "field 'vScrollView'", LockableNestedScrollView.class);
		target.vBackgroundShareImage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.background_share_image, "field 'vBackgroundShareImage'"), R.id.background_share_image, "field 'vBackgroundShareImage'", ImageView.class);
		target.vShareImage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.share_image, "field 'vShareImage'"), R.id.share_image, "field 'vShareImage'", ImageView.class);
		target.vBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_banner, "field 'vBanner'"), R.id.img_banner, "field 'vBanner'", ImageView.class);
		target.blurView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.blur_view, "field 'blurView'"), R.id.blur_view, "field 'blurView'", BlurView.class);
		target.vTop = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cstr_top, "field 'vTop'"), R.id.cstr_top, "field 'vTop'", ConstraintLayout.class);
		target.vCover = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_cover, "field 'vCover'"), R.id.iv_cover, "field 'vCover'", ImageView.class);
		target.vGradient = ButterKnifeUtils.findRequiredView(source, R.id.view_gradient, "field 'vGradient'");
		// The ids ending in _1 and _2 feed vTextChangeChoice and vTextChangeChoice2 respectively;
		// swapping the ids would swap which label each field drives.
		target.vTextChangeChoice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.label_change_choice_1, "field 'vTextChangeChoice'"), R.id.label_change_choice_1, "field 'vTextChangeChoice'", TextView.class);
		target.vTextChangeChoice2 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.label_change_choice_2, "field 'vTextChangeChoice2'"), R.id.label_change_choice_2, "field 'vTextChangeChoice2'", TextView.class);
		target.vTextEnding = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title_ending, "field 'vTextEnding'"), R.id.tv_title_ending, "field 'vTextEnding'", TextView.class);
		target.tvHome = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_home, "field 'tvHome'"), R.id.tv_home, "field 'tvHome'", TextView.class);
		target.vSaveData = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_saved_data, "field 'vSaveData'"), R.id.ll_saved_data, "field 'vSaveData'", LinearLayout.class);
		target.vLoadData = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_reread_with_past_save_data, "field 'vLoadData'"), R.id.tv_reread_with_past_save_data, "field 'vLoadData'", TextView.class);
		target.vImageShare = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_share, "field 'vImageShare'"), R.id.iv_share, "field 'vImageShare'", AppCompatImageView.class);
		// This is the last lookup. Every field set in this constructor needs a matching null
		// assignment in unbind, or the activity keeps that view referenced after release.
		target.vIvQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_quest, "field 'vIvQuest'"), R.id.iv_quest, "field 'vIvQuest'", AppCompatImageView.class);
	}
	
	/**
	 * Releases the activity's view references. A second call throws IllegalStateException because
	 * the first call set this.target to null.
	 */
	@Override
	public void unbind() {
		// Copied to a local so the fields can still be cleared after this.target is nulled two
		// lines down.
		BranchReadingFinishActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Detaching here, before clearing, is what makes the null check above reject any later
		// call.
		this.target = null;
		
		// All 42 fields assigned in the constructor are cleared below, in the same order. After
		// this, any activity code that reads these fields gets null.
		target.mrecAdsContainer = null;
		target.vLayoutTop = null;
		target.vClose = null;
		target.vTitle = null;
		target.vImageMyList = null;
		target.vHome = null;
		target.vSave = null;
		target.vSeasonNextStory = null;
		target.vTitleNextStory = null;
		target.vAuthorComment = null;
		target.vImgAuthor = null;
		target.vAuthorName = null;
		target.vComment = null;
		target.vImageNextStory = null;
		target.vLayoutNextStoryInSeries = null;
		target.vButtonReadNextSeries = null;
		target.vLayoutNextChapter = null;
		target.vLayoutComeBackBranchList = null;
		target.vSendFeedBack = null;
		target.vReadAgain = null;
		target.vLayoutFavorite = null;
		target.vDividerFavorite = null;
		target.vLoading = null;
		target.vNextUpdateSchedule = null;
		target.vUpdateSchedule = null;
		target.vChapters = null;
		target.vScrollView = null;
		target.vBackgroundShareImage = null;
		target.vShareImage = null;
		target.vBanner = null;
		target.blurView = null;
		target.vTop = null;
		target.vCover = null;
		target.vGradient = null;
		target.vTextChangeChoice = null;
		target.vTextChangeChoice2 = null;
		target.vTextEnding = null;
		target.tvHome = null;
		target.vSaveData = null;
		target.vLoadData = null;
		target.vImageShare = null;
		target.vIvQuest = null;
	}
}
