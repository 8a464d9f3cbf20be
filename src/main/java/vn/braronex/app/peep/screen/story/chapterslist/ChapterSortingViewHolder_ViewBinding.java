/*
 * Binds five views of a chapter-list sorting row into ChapterSortingViewHolder: the sort control,
 * the sort icon, an info layout, and the gift-ticket layout and count. unbind clears all five
 * fields. unbind can run once; it nulls the target before clearing and throws if the target is
 * already null.
 */
package vn.braronex.app.peep.screen.story.chapterslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class ChapterSortingViewHolder_ViewBinding implements Unbinder {
	public ChapterSortingViewHolder target;
	
	@UiThread
	public ChapterSortingViewHolder_ViewBinding(ChapterSortingViewHolder target, View source) {
		this.target = target;
		
		target.vLayoutSort = ButterKnifeUtils.findRequiredView(source, R.id.layout_sort, "field 'vLayoutSort'");
		target.vImgSort = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_sort, "field 'vImgSort'"), R.id.iv_sort, "field 'vImgSort'", ImageView.class);
		// vLayoutInfo is bound to layout_info_restore, not layout_info, which ChapterViewHolder
		// uses for its own vLayoutInfo.
		target.vLayoutInfo = ButterKnifeUtils.findRequiredView(source, R.id.layout_info_restore, "field 'vLayoutInfo'");
		target.vLayoutGiftTicket = ButterKnifeUtils.findRequiredView(source, R.id.layout_gift_ticket, "field 'vLayoutGiftTicket'");
		// Only this count and vImgSort are cast; the three layout fields are stored as plain
		// Views.
		target.vNumberGiftTicket = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_number_gift_ticket, "field 'vNumberGiftTicket'"), R.id.tv_number_gift_ticket, "field 'vNumberGiftTicket'", TextView.class);
	}
	
	@Override
	public void unbind() {
		ChapterSortingViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.vLayoutSort = null;
		target.vImgSort = null;
		target.vLayoutInfo = null;
		target.vLayoutGiftTicket = null;
		target.vNumberGiftTicket = null;
	}
}
