/*
 * Binds the chapters-list screen's blur view, header, chapter RecyclerView and loading view into
 * ChaptersListActivity, and routes clicks on the close image to onCloseClicked. The clicked view
 * is kept in closeButton so that unbind can remove its listener after clearing the four fields.
 * unbind runs once and throws if repeated.
 */
package vn.braronex.app.peep.screen.story.chapterslist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import eightbitlab.com.blurview.BlurView;

import jp.peep.app.R;

public final class ChaptersListActivity_ViewBinding implements Unbinder {
	public ChaptersListActivity target;
	/**
	 * Held only so unbind can detach the click listener; it is null after unbind.
	 */
	public View closeButton;
	
	@UiThread
	public ChaptersListActivity_ViewBinding(ChaptersListActivity target, View source) {
		this.target = target;
		
		target.blurView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.blur_view, "field 'blurView'"), R.id.blur_view, "field 'blurView'", BlurView.class);
		target.vHeader = ButterKnifeUtils.findRequiredView(source, R.id.cl_header, "field 'vHeader'");
		target.rvChapters = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_chapters, "field 'rvChapters'"), R.id.rv_chapters, "field 'rvChapters'", RecyclerView.class);
		target.vLoading = ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
		
		closeButton = ButterKnifeUtils.findRequiredView(source, R.id.img_close, "method 'onCloseClicked'");
		// The listener captures the constructor parameter target, not this.target, so it keeps
		// calling the activity until unbind sets the listener to null.
		closeButton.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View v) {
				target.onCloseClicked();
			}
		});
	}
	
	@Override
	public void unbind() {
		ChaptersListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.blurView = null;
		target.vHeader = null;
		target.rvChapters = null;
		target.vLoading = null;
		
		// Reached only on the first unbind, since a repeat call throws before this line, so
		// closeButton is still set here.
		closeButton.setOnClickListener(null);
		closeButton = null;
	}
}
