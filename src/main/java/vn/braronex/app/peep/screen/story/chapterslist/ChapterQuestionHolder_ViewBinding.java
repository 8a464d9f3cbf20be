/*
 * Binds six views of a chapter-list question item into ChapterQuestionHolder: a dropdown icon, the
 * question text, the question layout, a LinearLayout of choices, a lock layout and a divider. The
 * constructor stores all six. unbind, allowed once, nulls the target first and then each field.
 */
package vn.braronex.app.peep.screen.story.chapterslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class ChapterQuestionHolder_ViewBinding implements Unbinder {
	public ChapterQuestionHolder target;
	
	@UiThread
	public ChapterQuestionHolder_ViewBinding(ChapterQuestionHolder target, View source) {
		this.target = target;
		
		target.vDropdown = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_dropdown, "field 'vDropdown'"), R.id.iv_dropdown, "field 'vDropdown'", ImageView.class);
		target.vQuestion = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_question, "field 'vQuestion'"), R.id.tv_question, "field 'vQuestion'", TextView.class);
		// vLayoutQuestion, vLock and vDivider skip castView and hold the View as found.
		target.vLayoutQuestion = ButterKnifeUtils.findRequiredView(source, R.id.layout_question, "field 'vLayoutQuestion'");
		// vChoices is cast to LinearLayout, so the view at layout_choices is expected to be that
		// class.
		target.vChoices = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_choices, "field 'vChoices'"), R.id.layout_choices, "field 'vChoices'", LinearLayout.class);
		target.vLock = ButterKnifeUtils.findRequiredView(source, R.id.layout_lock, "field 'vLock'");
		target.vDivider = ButterKnifeUtils.findRequiredView(source, R.id.divider, "field 'vDivider'");
	}
	
	@Override
	public void unbind() {
		ChapterQuestionHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Clears the six fields in constructor order.
		target.vDropdown = null;
		target.vQuestion = null;
		target.vLayoutQuestion = null;
		target.vChoices = null;
		target.vLock = null;
		target.vDivider = null;
	}
}
