/*
 * Dispatches a click to one of many screen actions: the int type picks a switch case, which casts
 * the stored target to the class it expects and calls into it. Most cases close a screen or
 * dismiss a dialog, some of them notifying a listener. Others toggle bulk chapter selection,
 * re-check maintenance, submit the tutorial profile, or advance the novel reader by one balloon.
 * Types with no case, 14 among them, run the default case with a LoginBonusView target, and a
 * target of the wrong class fails with ClassCastException on click.
 */
package app.listener2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.ads.AdCountdown;

import app.mvp.BaseView;

import app.content.ContentPresenter;
import app.content.ContentView;

import app.choice.view.ActionDialog;
import dialog.BasicDialog;
import app.choice.view.CloseClickListener;
import app.choice.view.ConfirmDialog;
import app.choice.view.InfoDialog;
import app.choice.view.NoticeDialog;
import dialog.OptionDialog;
import app.choice.view.SimpleDialog;

import app.dispatch2.LambdaFunction1Dispatcher;

import novelending.EndingNovelPresenter;

import app.autotap.AdDisplayMode;

import app.model.BulkChapter;

import app.prefs.ForwardingConsumer;

import app.util.AsyncRunner;

import widget.CallbackDialog;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import vn.braronex.app.peep.api.entity.ChapterNovelBalloon;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.bulkpurchase.SeriesBulkPurchaseHeader;
import vn.braronex.app.peep.screen.downloadsound.DownloadSoundActivity;
import vn.braronex.app.peep.screen.imageending.branchnovel.EndingNovelActivity;
import vn.braronex.app.peep.screen.maintenance.MaintenanceActivity;
import vn.braronex.app.peep.screen.setting.tutorialprofile.TutorialProfileFragment;
import vn.braronex.app.peep.screen.storieslistgenre.StoriesListGenreActivity;
import vn.braronex.app.peep.screen.story.autotap.AutoTapController;
import vn.braronex.app.peep.screen.userprofile.themesetting.ThemeSettingActivity;
import vn.braronex.app.peep.screen.viewallstories.ViewAllStoriesActivity;
import vn.braronex.app.peep.view.LayoutViewNovel;
import vn.braronex.app.peep.view.LoginBonusView;

/* Shared click listener; {@code type} selects which handler runs on {@code target}. */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Case selector fixed at construction; unlisted values run the LoginBonusView case.
     */
    public final int type;
    /**
     * Receiver of the action; its class must match the cast in the chosen case.
     */
    public final Object target;

    /**
     * Arguments come target first, then type.
     */
    public ScreenClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 4: {
                SeriesBulkPurchaseHeader seriesBulkPurchaseHeader = (SeriesBulkPurchaseHeader) this.target;
                // Selectable and selected chapters are counted separately, so a selected but
                // non-selectable chapter still counts as selected. For example, 3 selectable and 3
                // selected gives allSelected = true and clears everything. With 0 selectable,
                // allSelected is false, and the loop below leaves nothing selected.
                int selectableCount = 0;
                int selectedCount = 0;
                for (BulkChapter bulkChapter : seriesBulkPurchaseHeader.chapters) {
                    if (bulkChapter.selectable) {
                        selectableCount++;
                    }
                    if (bulkChapter.isSelected) {
                        selectedCount++;
                    }
                }
                boolean allSelected = selectedCount == selectableCount && selectableCount > 0;
                // When everything is already selected the tap clears the selection, otherwise it selects all selectable chapters
                for (BulkChapter bulkChapter2 : seriesBulkPurchaseHeader.chapters) {
                    bulkChapter2.isSelected = !allSelected && bulkChapter2.selectable;
                }
                // The listener receives allSelected as it was before the tap. true means the
                // selection has just been cleared, and false means all selectable chapters are now
                // selected.
                SeriesBulkPurchaseHeader.Listener listener = seriesBulkPurchaseHeader.listener;
                if (listener != null) {
                    listener.onSelectAllChanged(seriesBulkPurchaseHeader, allSelected);
                }
                return;
            }
            case 5: {
                DownloadSoundActivity downloadSoundActivity = (DownloadSoundActivity) this.target;
                int defaultValue = DownloadSoundActivity.DEFAULT_VALUE;
                // Sets RESULT_CANCELED (0) before closing, so the caller sees a cancelled
                // download.
                downloadSoundActivity.setResult(0);
                downloadSoundActivity.closeDownload();
                return;
            }
            case 6: {
                // The activity's presenter is cast to EndingNovelPresenter, which handles the
                // close.
                MvpActivity mvpActivity = (EndingNovelActivity) this.target;
                int zeroValue = EndingNovelActivity.zeroValue;
                ((EndingNovelPresenter) mvpActivity.getPresenter()).onClose();
                return;
            }
            case 7: {
                MvpActivity mvpActivity = (MaintenanceActivity) this.target;
                int defaultCode = MaintenanceActivity.DEFAULT_CODE;
                ContentPresenter contentPresenter = (ContentPresenter) mvpActivity.getPresenter();
                // The loading indicator is shown only while a view is attached to the presenter.
                BaseView contentView = (ContentView) contentPresenter.view;
                if (contentView != null) {
                    contentView.showLoading();
                }
                // The maintenance check runs asynchronously and its result goes to a presenter
                // dispatcher. The returned observer is added to the presenter's
                // CompositeDisposable so that it shares that container's lifetime.
                DisposableSingleObserver task = AsyncRunner.runAsync(contentPresenter.source.checkMaintenance(), new LambdaFunction1Dispatcher(contentPresenter, 13));
                contentPresenter.compositeDisposable.add(task);
                return;
            }
            case 8: {
                TutorialProfileFragment tutorialProfileFragment = (TutorialProfileFragment) this.target;
                // The same isSubmitting guard as the tutorial skip: it is set before submitting
                // and not cleared here, so repeated taps do not submit twice.
                if (!tutorialProfileFragment.isSubmitting) {
                    tutorialProfileFragment.isSubmitting = true;
                    tutorialProfileFragment.getPresenter().submitProfile();
                }
                return;
            }
            case 9: {
                MvpActivity mvpActivity = (StoriesListGenreActivity) this.target;
                int defaultFlag = StoriesListGenreActivity.DEFAULT_FLAG;
                mvpActivity.navigateBack();
                return;
            }
            case 10: {
                CallbackDialog callbackDialog = (CallbackDialog) this.target;
                // The callback is optional and runs before the dialog is dismissed; when it is
                // null the tap only dismisses.
                Function0<Unit> callback = callbackDialog.callback;
                if (callback != null) {
                    callback.invoke();
                }
                callbackDialog.dismiss();
                return;
            }
            case 11: {
                ThemeSettingActivity themeSettingActivity = (ThemeSettingActivity) this.target;
                int defaultValue = ThemeSettingActivity.DEFAULT_VALUE;
                // Goes through the activity's normal back handling rather than finishing directly.
                themeSettingActivity.onBackPressed();
                return;
            }
            case 12: {
                Activity activity = (ViewAllStoriesActivity) this.target;
                int defaultValue = ViewAllStoriesActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            }
            case 13: {
                Dialog dialog = (BasicDialog) this.target;
                int defaultValue = BasicDialog.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            case 15: {
                // The dialog is dismissed before the confirm listener is called, and a null
                // listener just dismisses.
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                int defaultValue = ConfirmDialog.DEFAULT_VALUE;
                confirmDialog.dismiss();
                ConfirmDialog.Listener listener = confirmDialog.listener;
                if (listener != null) {
                    listener.onConfirmClick();
                }
                return;
            }
            case 16: {
                Dialog dialog = (SimpleDialog) this.target;
                int defaultValue = SimpleDialog.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            case 17: {
                ActionDialog actionDialog = (ActionDialog) this.target;
                int defaultValue = ActionDialog.DEFAULT_VALUE;
                // The same order as case 15: dismiss first, then notify the action listener.
                actionDialog.dismiss();
                ActionDialog.Listener listener2 = actionDialog.listener;
                if (listener2 != null) {
                    listener2.onActionClick();
                }
                return;
            }
            case 18: {
                Dialog dialog = (InfoDialog) this.target;
                int defaultValue = InfoDialog.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            case 19: {
                Dialog dialog = (NoticeDialog) this.target;
                int defaultValue = NoticeDialog.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            case 20: {
                LayoutViewNovel layoutViewNovel = (LayoutViewNovel) this.target;
                AdCountdown adCountdown = layoutViewNovel.adCountdown;
                // Once the ad countdown has finished, a tap hides the countdown and requests the
                // interstitial ad instead of advancing the story.
                if (adCountdown != null && adCountdown.isFinished()) {
                    layoutViewNovel.vCountDownShowAds.showCountdown(false);
                    layoutViewNovel.getInterstitialAd();
                } else {
                    Timber.d("clickPending = " + layoutViewNovel.clickPending, new Object[0]);
                    // Taps do nothing while a click is pending or when no chapter is loaded.
                    if (!layoutViewNovel.clickPending && layoutViewNovel.hasNovelChapter()) {
                        Disposable typingDisposable = layoutViewNovel.typingDisposable;
                        // While the typing subscription is still active, the tap only sets
                        // typingInProgress and does not move to another balloon.
                        if (typingDisposable != null && !typingDisposable.isDisposed()) {
                            layoutViewNovel.typingInProgress = true;
                        } else {
                            // An empty balloon before the last one fades out the current views and moves on
                            if (layoutViewNovel.currentPosition < layoutViewNovel.novelChapter.balloons.size() - 1 && layoutViewNovel.novelChapter.balloons.get(layoutViewNovel.currentPosition).text.length() == 0) {
                                // With nothing to fade out, the reader calls runDelayed(300) and
                                // moves to the next balloon at once.
                                if (layoutViewNovel.fadeOutViews.isEmpty()) {
                                    layoutViewNovel.runDelayed(300L, null);
                                    layoutViewNovel.nextBalloon();
                                    return;
                                }
                                // A 500 ms main-thread timer fires through a CloseClickListener of
                                // type 1. Its subscription is stored in autoTapDisposable,
                                // replacing the previous reference.
                                layoutViewNovel.runDelayed(800L, null);
                                Observable timer = Observable.timer(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                CloseClickListener closeClickListener = new CloseClickListener(layoutViewNovel, 1);
                                layoutViewNovel.autoTapDisposable = timer.subscribe(new ForwardingConsumer(closeClickListener, 24));
                                boolean nextIsVideo = false;
                                // nextIsVideo is true only when the following balloon's type is
                                // "video", and fadeAlpha receives it for every faded view.
                                if (layoutViewNovel.currentPosition + 1 < layoutViewNovel.novelChapter.balloons.size()) {
                                    nextIsVideo = Objects.equals(layoutViewNovel.novelChapter.balloons.get(layoutViewNovel.currentPosition + 1).type, "video");
                                }
                                // Each view fades over 500 ms, the same length as the timer
                                // started above.
                                for (View view2 : layoutViewNovel.fadeOutViews) {
                                    layoutViewNovel.fadeAlpha(view2, false, 500L, nextIsVideo);
                                }
                                return;
                            }
                            // Reached when the current balloon is the last one or has text.
                            ChapterNovelBalloon chapterNovelBalloon = layoutViewNovel.novelChapter.balloons.get(layoutViewNovel.currentPosition);
                            // Empty text here can only mean the last balloon, so the listener is
                            // told the chapter has finished.
                            if (chapterNovelBalloon.text.length() == 0) {
                                layoutViewNovel.runDelayed(1000L, null);
                                LayoutViewNovel.NovelListener novelListener = layoutViewNovel.listener;
                                if (novelListener != null) {
                                    novelListener.onFinish(true);
                                }
                            } else {
                                // A balloon with text is reported to the listener, together with
                                // whether auto-tap is running.
                                layoutViewNovel.runDelayed(300L, null);
                                LayoutViewNovel.NovelListener novelListener2 = layoutViewNovel.listener;
                                if (novelListener2 != null) {
                                    novelListener2.onBalloonDisplayed(chapterNovelBalloon, layoutViewNovel.autoTapController.running);
                                }
                                AutoTapController autoTapController = layoutViewNovel.autoTapController;
                                // When auto-tap is running it is paused, marked as waiting, and
                                // SHOW_NOVEL_CHOICE is stored as its pending action.
                                if (autoTapController.running) {
                                    AdDisplayMode adDisplayMode = AdDisplayMode.SHOW_NOVEL_CHOICE;
                                    autoTapController.onPause();
                                    autoTapController.pendingAction = adDisplayMode;
                                    autoTapController.isWaiting = true;
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // The fallback for every type without a case, including 14; it closes the login
                // bonus view.
                LoginBonusView loginBonusView = (LoginBonusView) this.target;
                int defaultValue = LoginBonusView.DEFAULT_VALUE;
                loginBonusView.close();
                return;
            }
        }
    }
}
