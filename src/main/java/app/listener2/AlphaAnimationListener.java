/*
 * Copies each animation frame's value onto the alpha of the owner's first view, top bar and bottom
 * bar, so all three fade together; any that is null is skipped.
 */
package app.listener2;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Objects;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {

	public final PlayerControls owner;

	public AlphaAnimationListener(PlayerControls owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animationInvoke) {
		PlayerControls outer = owner;
		Objects.requireNonNull(outer);
		// The animator must produce Float values or this cast fails.
		float i = (float) animationInvoke.getAnimatedValue();
		View view = outer.firstView;
		if (view != null) {
			view.setAlpha(i);
		}

		view = outer.topBar;
		if (view != null) {
			view.setAlpha(i);
		}

		view = outer.bottomBar;
		if (view != null) {
			view.setAlpha(i);
		}
	}
}
