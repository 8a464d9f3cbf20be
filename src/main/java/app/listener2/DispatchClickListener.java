/*
 * Another kind-keyed click dispatcher: each case casts the stored target to its expected type and
 * then goes back, opens the terms page, follows a video's action link, closes a dialog, or passes
 * a tap on. Any kind without its own case treats the target as a LoginBonusComebackView and starts
 * its exit animation.
 */
package app.listener2;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;

import app.choice.view.ActionDialog;
import dialogs.HomeView;
import app.choice.view.InfoDialog;

import kotlin.jvm.internal.Intrinsics;

import jp.peep.app.R;

import app.policy.PolicyContainerPresenter;

import vn.braronex.app.peep.screen.novellog.NovelLogActivity;
import vn.braronex.app.peep.screen.policy.PolicyContainerActivity;
import vn.braronex.app.peep.screen.toppage.FIAMVideo;
import vn.braronex.app.peep.view.LayoutViewNovel;
import vn.braronex.app.peep.view.LoginBonusComebackView;

public final class DispatchClickListener implements View.OnClickListener {

	/**
	 * Must match the runtime type of target, since each branch casts it without checking.
	 */
	public final int kind;

	public final Object target;

	public DispatchClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// kind selects the target type and the action run for it
		switch (kind) {
			case 4: {
				NovelLogActivity activity = (NovelLogActivity) target;
				int i = NovelLogActivity.CLASS_INIT;
				activity.onBackPressed();
				break;
			}
			case 5: {
				PolicyContainerActivity c = (PolicyContainerActivity) target;
				int i = PolicyContainerActivity.DEFAULT_CODE;
				PolicyContainerPresenter cb = c.getPresenter();
				String string = c.getString(R.string.term);
				Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
				// Opens the terms page in a web view through the presenter, titled with the
				// localized term string.
				cb.openWebView("https://novelapp.example/statics/terms", string);
				break;
			}
			case 6: {
				FIAMVideo fiamVideo = (FIAMVideo) target;
				String orEmpty = fiamVideo.actionUrl;
				// A missing action URL is passed on as an empty string, so onUrlClick never
				// receives null.
				if (orEmpty == null) {
					orEmpty = "";
				}
				fiamVideo.onUrlClick.invoke(orEmpty);
				break;
			}
			case 7: {
				Dialog view1 = (HomeView) target;
				int i = HomeView.CLASS_INIT;
				view1.dismiss();
				break;
			}
			case 8: {
				Dialog infoDialog = (InfoDialog) target;
				int i = InfoDialog.CLASS_INIT;
				infoDialog.dismiss();
				break;
			}
			case 9: {
				ActionDialog actionDialog = (ActionDialog) target;
				int i = ActionDialog.CLASS_INIT;
				// Closes the dialog first, then notifies the first-button listener if one is set.
				actionDialog.dismiss();
				ActionDialog.Listener listener = actionDialog.listener;
				if (listener != null) {
					listener.onFirstButtonClick();
				}
				break;
			}
			case 10: {
				LayoutViewNovel layoutViewNovel = (LayoutViewNovel) target;
				layoutViewNovel.autoTapController.handleTap();
				break;
			}
			default: {
				LoginBonusComebackView loginBonusComebackView = (LoginBonusComebackView) target;
				// Runs only when no close is in progress and the view is VISIBLE (0), so repeated
				// clicks during the exit do not restart it.
				if (!loginBonusComebackView.isClosing && loginBonusComebackView.getVisibility() == 0) {
					Animation animation = loginBonusComebackView.animOut;
					if (animation == null) {
						Intrinsics.throwUninitializedPropertyAccessException("animOut");
						throw null;
					}
					// Rewinding the animation lets the same instance play again on a later close.
					animation.reset();
					Animation animation1 = loginBonusComebackView.animOut;
					if (animation1 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("animOut");
						throw null;
					}
					loginBonusComebackView.startAnimation(animation1);
				}
				break;
			}
		}
	}
}
