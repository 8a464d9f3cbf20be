/*
 * Binds three views of a question item into ChapterQuestionNovelHolder: the question TextView, the
 * question layout and the lock layout. unbind clears them once and throws on a repeat call. It
 * uses the same ids as ChapterQuestionHolder (tv_question, layout_question, layout_lock) but has
 * no dropdown, choices or divider.
 */
package vn.braronex.app.peep.screen.story.chapterslist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class ChapterQuestionNovelHolder_ViewBinding implements Unbinder {
	public ChapterQuestionNovelHolder target;
	
	@UiThread
	public ChapterQuestionNovelHolder_ViewBinding(ChapterQuestionNovelHolder target, View source) {
		this.target = target;
		
		target.vQuestion = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_question, "field 'vQuestion'"), R.id.tv_question, "field 'vQuestion'", TextView.class);
		target.vLayoutQuestion = ButterKnifeUtils.findRequiredView(source, R.id.layout_question, "field 'vLayoutQuestion'");
		target.vLock = ButterKnifeUtils.findRequiredView(source, R.id.layout_lock, "field 'vLock'");
	}
	
	@Override
	public void unbind() {
		ChapterQuestionNovelHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.vQuestion = null;
		target.vLayoutQuestion = null;
		target.vLock = null;
	}
}
