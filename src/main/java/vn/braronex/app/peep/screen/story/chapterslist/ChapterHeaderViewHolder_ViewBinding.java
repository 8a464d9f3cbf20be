/*
 * Finds the root layout, cover image, story title and author text of a chapter-list header item
 * and stores them in ChapterHeaderViewHolder's fields; unbind later clears them. The constructor
 * must run first. unbind works once: it nulls its target before clearing and throws if called
 * again.
 */
package vn.braronex.app.peep.screen.story.chapterslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class ChapterHeaderViewHolder_ViewBinding implements Unbinder {
	public ChapterHeaderViewHolder target;
	
	@UiThread
	public ChapterHeaderViewHolder_ViewBinding(ChapterHeaderViewHolder target, View source) {
		this.target = target;
		
		// layoutRoot is stored as the View found, with no castView step; the other three fields
		// are cast to ImageView or TextView.
		target.layoutRoot = ButterKnifeUtils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
		target.imgPhotoCover = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_story_photo, "field 'imgPhotoCover'"), R.id.img_story_photo, "field 'imgPhotoCover'", ImageView.class);
		target.tvStoryTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_story_title, "field 'tvStoryTitle'"), R.id.tv_story_title, "field 'tvStoryTitle'", TextView.class);
		target.tvAuthor = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'"), R.id.tv_author, "field 'tvAuthor'", TextView.class);
	}
	
	@Override
	public void unbind() {
		ChapterHeaderViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Clears the four fields the constructor set, in the same order.
		target.layoutRoot = null;
		target.imgPhotoCover = null;
		target.tvStoryTitle = null;
		target.tvAuthor = null;
	}
}
