/*
 * Recomputes, on every layout change, whether the controls fit their full layout inside the
 * owner's padded root. Only when the compact flag changes does it post a runnable to reapply
 * visibility.
 */
package app.listener2;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

	public final PlayerControls owner;

	public LayoutChangeListener(PlayerControls owner) {
		this.owner = owner;
	}

	@Override
	public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
		PlayerControls outer = owner;
		int width = outer.root.getWidth() - outer.root.getPaddingLeft() - outer.root.getPaddingRight();
		int height = outer.root.getHeight() - outer.root.getPaddingBottom() - outer.root.getPaddingTop();
		int widthSum = PlayerControls.measureWidth(outer.topBar);

		ViewGroup viewGroup = outer.topBar;
		// The width needed is the larger of the top bar's content width and the left and right
		// views placed side by side.
		int max = Math.max(widthSum - (viewGroup != null ? viewGroup.getPaddingLeft() + viewGroup.getPaddingRight() : 0), PlayerControls.measureWidth(outer.rightView) + PlayerControls.measureWidth(outer.leftView));
		int heightSum = (PlayerControls.measureHeight(outer.topBar) - (outer.topBar != null ? outer.topBar.getPaddingTop() + outer.topBar.getPaddingBottom() : 0)) + (PlayerControls.measureHeight(outer.middleBar) * 2);
		// too little room for the full layout switches to the compact one
		boolean z = width <= max || height <= heightSum;
		// For example, an inner width of 300 against a needed 320 makes z true whatever the
		// height; the runnable is posted only when z differs from the current flag.
		if (outer.compact != z) {
			outer.compact = z;
			view.post(new ControlVisibilityRunnable(outer, 2));
		}

		boolean z2 = i3 - i != i7 - i5;
		if (!outer.compact && z2) {
			// Kind 7 has no case of its own in ControlVisibilityRunnable, so after a width change
			// this reapplies the full layout.
			view.post(new ControlVisibilityRunnable(outer, 7));
		}
	}
}
