/*
 * Runs one of three PlayerControls updates when posted, chosen by kind: 0 resets the hide
 * callbacks, 1 moves the controls to state 2, and any other value reapplies the compact or full
 * layout from the owner's compact flag.
 */
package app.listener2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import jp.peep.app.R;

public final class ControlVisibilityRunnable implements Runnable {

	public final int kind;

	public final PlayerControls owner;

	public ControlVisibilityRunnable(PlayerControls owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				owner.resetHideCallbacks();
				break;
			}
			case 1: {
				owner.updateState(2);
				break;
			}
			default: {
				PlayerControls outer = owner;
				ViewGroup viewGroup = outer.bottomBar;
				if (viewGroup != null) {
					// Visibility 0 is VISIBLE and 4 INVISIBLE, so the bottom bar shows in compact
					// mode and is hidden otherwise.
					viewGroup.setVisibility(outer.compact ? 0 : 4);
				}
				View view = outer.progressView;
				if (view != null) {
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
					int dimensionPixelSize = outer.root.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
					layoutParams.bottomMargin = outer.compact ? 0 : dimensionPixelSize;
					outer.progressView.setLayoutParams(layoutParams);
					view = outer.progressView;
					if (view instanceof DefaultTimeBar) {
						DefaultTimeBar timeBar = (DefaultTimeBar) view;
						if (outer.compact) {
							timeBar.hideScrubber(true);
						} else {
							// Outside compact mode, state 1 hides the scrubber, state 3 leaves it
							// as it is, and every other state shows it.
							int i = outer.state;
							if (i == 1) {
								timeBar.hideScrubber(false);
							} else if (i != 3) {
								timeBar.showScrubber();

							}
						}
					}
				}

				for (View view1 : outer.hideableViews) {
					// In compact mode, views that shouldHide accepts become invisible; otherwise
					// every hideable view is made visible.
					view1.setVisibility(outer.compact && outer.shouldHide(view1) ? 4 : 0);
				}

				break;
			}
		}
	}
}
