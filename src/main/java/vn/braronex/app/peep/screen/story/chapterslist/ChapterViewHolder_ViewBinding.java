/*
 * Binds the sixteen views of one chapter row into ChapterViewHolder: six TextViews, six ImageViews
 * and four plain container views. The constructor resolves each id under source and casts the text
 * and image views to their widget classes. unbind clears the same sixteen fields once and throws
 * if called again after the target was nulled.
 */
package vn.braronex.app.peep.screen.story.chapterslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class ChapterViewHolder_ViewBinding implements Unbinder {
	public ChapterViewHolder target;
	
	@UiThread
	public ChapterViewHolder_ViewBinding(ChapterViewHolder target, View source) {
		this.target = target;
		
		// vRoot uses layout_root, the same id that ChapterHeaderViewHolder binds to layoutRoot;
		// each holder looks the id up under the source view it is given.
		target.vRoot = ButterKnifeUtils.findRequiredView(source, R.id.layout_root, "field 'vRoot'");
		target.vChapterTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_chapter_title, "field 'vChapterTitle'"), R.id.tv_chapter_title, "field 'vChapterTitle'", TextView.class);
		target.vOrder = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_order, "field 'vOrder'"), R.id.tv_order, "field 'vOrder'", TextView.class);
		target.vDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_date, "field 'vDate'"), R.id.tv_date, "field 'vDate'", TextView.class);
		// Six ImageViews are bound for the row's icons: vCurrentChapter through vRentalByVideo,
		// then vPreRead. Each is cast to ImageView, so a different widget class at these ids would
		// need the cast class changed too.
		target.vCurrentChapter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_current_chapter, "field 'vCurrentChapter'"), R.id.iv_current_chapter, "field 'vCurrentChapter'", ImageView.class);
		target.vUp = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_up, "field 'vUp'"), R.id.iv_up, "field 'vUp'", ImageView.class);
		target.vStatus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_status, "field 'vStatus'"), R.id.iv_status, "field 'vStatus'", ImageView.class);
		target.vStatusPaid = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_status_paid, "field 'vStatusPaid'"), R.id.iv_status_paid, "field 'vStatusPaid'", ImageView.class);
		target.vRentalByVideo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_rental_by_video, "field 'vRentalByVideo'"), R.id.iv_rental_by_video, "field 'vRentalByVideo'", ImageView.class);
		// vLayoutInfo stays a plain View. ChapterSortingViewHolder binds its own vLayoutInfo to
		// layout_info_restore instead.
		target.vLayoutInfo = ButterKnifeUtils.findRequiredView(source, R.id.layout_info, "field 'vLayoutInfo'");
		target.vPreRead = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_pre_read, "field 'vPreRead'"), R.id.iv_pre_read, "field 'vPreRead'", ImageView.class);
		target.vHourLeft = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_hour_left, "field 'vHourLeft'"), R.id.tv_hour_left, "field 'vHourLeft'", TextView.class);
		target.layoutComment = ButterKnifeUtils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
		// tvComment shares the id tv_comment with vComment in the branch-reading finish binding.
		// The description string must name this class's field, tvComment.
		target.tvComment = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'", TextView.class);
		target.tvLike = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'", TextView.class);
		target.vDivider = ButterKnifeUtils.findRequiredView(source, R.id.divider, "field 'vDivider'");
	}
	
	@Override
	public void unbind() {
		ChapterViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Clears all sixteen fields in constructor order; any binding added above needs a matching
		// line here.
		target.vRoot = null;
		target.vChapterTitle = null;
		target.vOrder = null;
		target.vDate = null;
		target.vCurrentChapter = null;
		target.vUp = null;
		target.vStatus = null;
		target.vStatusPaid = null;
		target.vRentalByVideo = null;
		target.vLayoutInfo = null;
		target.vPreRead = null;
		target.vHourLeft = null;
		target.layoutComment = null;
		target.tvComment = null;
		target.tvLike = null;
		target.vDivider = null;
	}
}
