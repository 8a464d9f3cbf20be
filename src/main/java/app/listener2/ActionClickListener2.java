/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor stores a
 * target object and an integer kind, and onClick casts the target to the type that kind expects
 * before acting on it. Most branches hand the click to a presenter, adapter or screen method, and
 * several close a dialog. The sound branch flips a mute flag that it keeps on the video object
 * between clicks. Any kind without its own case, including 0 and 1, is treated as a tap on a
 * LayoutViewNovel.
 */
package app.listener2;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.Player;

import jalletor.CoverInformationPresenter;
import historydetail.BranchHistoriesDetailPresenter;
import app.choice.view.ActionDialog;
import app.choice.view.AppDialog;
import dialogs.CallbackDialog;
import app.choice.view.CloseButtonHolder;
import ending.ImageEndingPresenter;
import app.mvp.BaseFragment;
import reading.ReadingStoryPresenter;

import kotlin.jvm.internal.Intrinsics;

import jp.peep.app.R;

import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailActivity;
import vn.braronex.app.peep.screen.imageending.branch.ImageEndingActivity;
import vn.braronex.app.peep.screen.novellog.NovelLogActivity;
import vn.braronex.app.peep.screen.novellog.NovelLogAdapter;
import vn.braronex.app.peep.screen.story.jalletor.CoverInformationFragment;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryAdapter;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;
import vn.braronex.app.peep.screen.toppage.FIAMVideo;
import vn.braronex.app.peep.screen.userprofile.notificationsetting.NotificationSettingActivity;
import vn.braronex.app.peep.screen.userprofile.term.TermActivity;
import vn.braronex.app.peep.view.LayoutViewNovel;
import dialogs.PopupDialog;

public final class ActionClickListener2 implements View.OnClickListener {

	/**
	 * Fixed at construction; it has to match the runtime class of target, because each branch
	 * casts target without checking and a mismatch throws ClassCastException.
	 */
	public final int kind;

	public final Object target;

	public ActionClickListener2(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// kind selects the target type and the action run for it
		switch (kind) {
			case 2: {
				MvpActivity b = (BranchHistoriesDetailActivity) target;
				int i = BranchHistoriesDetailActivity.DEFAULT_INDEX;
				BranchHistoriesDetailPresenter presenter = (BranchHistoriesDetailPresenter) b.getPresenter();
				// Reloads the branch history list through the activity's presenter; the cast
				// assumes that presenter is a BranchHistoriesDetailPresenter.
				presenter.requestLoadData();
				break;
			}
			case 3: {
				MvpActivity h = (ImageEndingActivity) target;
				int i = ImageEndingActivity.zeroValue;
				ImageEndingPresenter presenter = (ImageEndingPresenter) h.getPresenter();
				presenter.handleClick();
				break;
			}
			case 4: {
				NovelLogActivity novelLogActivity = (NovelLogActivity) target;
				NovelLogAdapter novelLogAdapter = novelLogActivity.adapter;
				// With a playing adapter this asks the presenter to disable sound; with no adapter
				// yet, or one that is not playing, it enables sound.
				boolean adapterEnabled = novelLogAdapter != null && novelLogAdapter.isPlaying();
				novelLogActivity.getPresenter().enableSound(adapterEnabled ? false : true);
				break;
			}
			case 5: {
				BaseFragment tb = (CoverInformationFragment) target;
				int i = CoverInformationFragment.CLASS_INIT;
				break;
			}
			case 6: {
				ReadingNormalStoryAdapter readingNormalStoryAdapter = (ReadingNormalStoryAdapter) target;
				int i = ReadingNormalStoryAdapter.LineImageLeftMessageViewHolder.INITIAL_VALUE;
				ReadingNormalStoryAdapter.handleImageClick(readingNormalStoryAdapter);
				break;
			}
			case 7: {
				BaseFragment readingNormalStoryFragment = (ReadingNormalStoryFragment) target;
				int i = ReadingNormalStoryFragment.ZERO_INDEX;
				((ReadingStoryPresenter) readingNormalStoryFragment.getPresenter()).togglePlayback();
				break;
			}
			case 8: {
				FIAMVideo fiamVideo = (FIAMVideo) target;
				// hasStarted acts as the sound-on flag: when true this click mutes, otherwise it
				// unmutes, and each branch flips it so clicks alternate.
				if (fiamVideo.hasStarted) {
					ImageView imageView = fiamVideo.soundButton;

					// An unset sound button or player raises Kotlin's uninitialized-property
					// exception naming the field, so the video view must be fully set up before
					// the first click.
					if (imageView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("imvSound");
						throw null;
					}
					Drawable drawable = ContextCompat.getDrawable(fiamVideo.getContext(), R.drawable.ic_mute_video);
					imageView.setImageDrawable(drawable);
					Player x_2 = fiamVideo.player;

					if (x_2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("player");
						throw null;
					}
					// Muting sets the volume to 0 but leaves savedVolume alone, so the next unmute
					// restores it; with savedVolume 0.8 the volume alternates 0, 0.8, 0.
					x_2.setVolume(0.0f);
					fiamVideo.hasStarted = false;
				} else {
					ImageView imageView3 = fiamVideo.soundButton;
					if (imageView3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("imvSound");
						throw null;
					}
					Drawable drawable3 = ContextCompat.getDrawable(fiamVideo.getContext(), R.drawable.ic_volum_video);

					imageView3.setImageDrawable(drawable3);
					Player x_22 = fiamVideo.player;
					if (x_22 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("player");
						throw null;
					}

					float savedVolume = fiamVideo.savedVolume;
					x_22.setVolume(savedVolume);
					fiamVideo.hasStarted = true;
				}
				break;
			}
			case 9: {
				NotificationSettingActivity notificationSettingActivity = (NotificationSettingActivity) target;
				int i = NotificationSettingActivity.CLASS_INIT;
				notificationSettingActivity.onBackPressed();
				break;
			}
			case 10: {
				Dialog appDialog = (AppDialog) target;
				int i = TermActivity.DEFAULT_VALUE;
				appDialog.dismiss();
				break;
			}
			case 11: {
				CallbackDialog callbackDialog = (CallbackDialog) target;
				// The callback runs before the dismiss, so it executes while the dialog is still
				// showing.
				callbackDialog.callback.onAction();
				callbackDialog.dismiss();
				break;
			}
			case 12: {
				Dialog popupDialog = (PopupDialog) target;
				int i = PopupDialog.CLASS_INIT;
				popupDialog.dismiss();
				break;
			}
			case 13: {
				ActionDialog actionDialog = (ActionDialog) target;
				int i = ActionDialog.CLASS_INIT;
				// Here the dialog closes first and the second-button listener runs afterwards;
				// with no listener set the click only dismisses.
				actionDialog.dismiss();
				ActionDialog.Listener listener = actionDialog.listener;
				if (listener != null) {
					listener.onSecondButtonClick();
				}
				break;
			}
			case 14: {
				Dialog closeButtonHolder = (CloseButtonHolder) target;
				int i = CloseButtonHolder.CLASS_INIT;
				closeButtonHolder.dismiss();
				break;
			}
			default: {
				// Reached for every kind not handled above, so the target must be a
				// LayoutViewNovel; the tap goes to its auto-tap controller.
				LayoutViewNovel layoutViewNovel = (LayoutViewNovel) target;
				layoutViewNovel.autoTapController.handleTap();
				break;
			}
		}
	}
}
