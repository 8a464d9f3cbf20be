/*
 * Routes a click to one of many unrelated screen actions: the int passed at construction picks a
 * switch case, and that case casts the stored target to the class it expects and acts on that
 * object's own fields and methods. One class thus covers closing screens, dialog buttons,
 * visibility and expand toggles, a tutorial skip and the like-gauge tap. Type and target must be
 * paired correctly, because a mismatch only fails with a ClassCastException when the click
 * arrives. Every type outside 2–17 falls to the default case, which treats the target as a
 * LayoutFavorite.
 */
package app.listener2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.prefs.ForwardingConsumer;

import app.mvp.BaseFragment;

import app.chapter.ChapterPresenter;

import app.choice.view.BuyChapterDialog;
import app.choice.view.BuyContentDialog;
import app.choice.view.CloseButtonHolder;
import app.choice.view.CoverStoryDialog;
import app.choice.view.MessageDialog;
import app.choice.view.DialogCloseListenerHolder;

import app.dispatch2.ClickActionRunner;

import app.peep.dispatch.LambdaDispatcher;

import pullup.PullUpListener;

import listeners.ChapterClickListener;
import search.ViewCallback;

import app.imageload.ViewUtils;

import app.util.AnalyticsHolder;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import jp.peep.app.R;

import kotlin.jvm.functions.Function0;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity;
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailActivity;
import vn.braronex.app.peep.screen.commercialstories.CommercialStoriesAdapter;
import vn.braronex.app.peep.screen.imageending.branch.ImageEndingActivity;
import vn.braronex.app.peep.screen.searching.SearchingFragment;
import vn.braronex.app.peep.screen.setting.tutorialprofile.TutorialProfileFragment;
import vn.braronex.app.peep.screen.story.jalletor.CoverInformationFragment;
import vn.braronex.app.peep.screen.story.novel.reading.ReadingNovelStoryFragment;
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment;
import vn.braronex.app.peep.screen.toppage.FIAMVideo;
import vn.braronex.app.peep.screen.userprofile.subscriptionhistory.SubscriptionHistoryAdapter;
import vn.braronex.app.peep.screen.userprofile.subscriptionhistory.SubscriptionHistoryViewHolder;
import vn.braronex.app.peep.view.HeartAnimationEndListener;
import vn.braronex.app.peep.view.LayoutFavorite;

/* Shared click listener; {@code type} selects which handler runs on {@code target}. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Case selector, fixed at construction. Values 2 to 17 each have their own case, and any other
     * value, 0 and 1 included, runs the like-gauge handler.
     */
    public final int type;
    /**
     * Object the chosen case acts on. It is typed Object, so each case casts it, and its runtime
     * class must match what that case expects.
     */
    public final Object target;

    /**
     * Arguments come target first, then type, which is the reverse of the field order.
     */
    public ActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 2: {
                AuthorInfoActivity authorInfoActivity = (AuthorInfoActivity) this.target;
                int zeroValue = AuthorInfoActivity.ZERO_VALUE;
                authorInfoActivity.finish();
                return;
            }
            case 3: {
                BranchHistoriesDetailActivity branchHistoriesDetailActivity = (BranchHistoriesDetailActivity) this.target;
                // RESULT_OK (-1) and the result intent are set only when the intent carries
                // "branch_histories". Otherwise the result is left untouched, so the caller sees
                // whatever was set before, or the platform default.
                if (branchHistoriesDetailActivity.resultIntent.hasExtra("branch_histories")) {
                    branchHistoriesDetailActivity.setResult(-1, branchHistoriesDetailActivity.resultIntent);
                }
                // Runs after setResult so that any result set above goes back with the closing
                // screen.
                branchHistoriesDetailActivity.finishScreen();
                return;
            }
            case 4: {
                // The target is a Kotlin no-argument lambda, and its return value is ignored.
                Function0 callback = (Function0) this.target;
                callback.invoke();
                return;
            }
            case 5: {
                ImageEndingActivity imageEndingActivity = (ImageEndingActivity) this.target;
                int zeroValue = ImageEndingActivity.zeroValue;
                // 0 is View.VISIBLE, so each tap flips the close view between shown and hidden.
                if (imageEndingActivity.getVClose().getVisibility() == 0) {
                    ViewUtils.hide(imageEndingActivity.getVClose());
                } else {
                    ViewUtils.show(imageEndingActivity.getVClose());
                }
                return;
            }
            case 6: {
                SearchingFragment searchingFragment = (SearchingFragment) this.target;
                int defaultValue = SearchingFragment.DEFAULT_VALUE;
                Context context = searchingFragment.requireContext();
                String message = searchingFragment.getResources().getString(R.string.delete_all_search_history_message_content);
                String noText = searchingFragment.getResources().getString(R.string.no);
                String yesText = searchingFragment.getResources().getString(R.string.yes);
                // The dialog is stored in the fragment's dialog field so the fragment keeps hold
                // of it. Its two button handlers are further shared listeners of type 13 and 12
                // bound to the same fragment. The long positional argument list, including the
                // trailing int, must follow the parameter order of AppUtils.showAlertDialog.
                searchingFragment.dialog = AppUtils.showAlertDialog(context, null, message, yesText, false, noText, true, false, new ChapterClickListener(searchingFragment, 13), new ClickActionRunner(searchingFragment, 12), null, null, 0, false, null, R.layout.dialog_confirm_delete_all_search_history, ViewCallback.DEFAULT, null, false, false, 949394);
                return;
            }
            case 7: {
                TutorialProfileFragment tutorialProfileFragment = (TutorialProfileFragment) this.target;
                // isSubmitting guards against repeated taps. It is set before any work and is not
                // cleared here, so taps after the first skip do nothing.
                if (!tutorialProfileFragment.isSubmitting) {
                    tutorialProfileFragment.isSubmitting = true;
                    String str;
                    // The analytics event name depends on whether the genre step is hidden.
                    if (tutorialProfileFragment.isGenreHidden) {
                        str = "tutorial_information_setting_skip";
                    } else {
                        str = "tutorial_profile_setting_skip";
                    }
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                    firebaseAnalytics.logEvent(str, null);
                    // Mirrors the event to the log under the "Firebase-Event" tag. The extra data
                    // is always null, so the message ends in "null".
                    Timber.tag("Firebase-Event").i("Event: " + str + " </br> +++++ Extra data: " + ((String) null));
                    // The presenter is told about the skip before the fragment finishes and
                    // notifies.
                    tutorialProfileFragment.getPresenter().skipTutorial();
                    tutorialProfileFragment.finishAndNotify();
                }
                return;
            }
            case 8: {
                CoverInformationFragment coverInformationFragment = (CoverInformationFragment) this.target;
                int defaultValue = CoverInformationFragment.DEFAULT_VALUE;
                ViewGroup.LayoutParams layoutParams = coverInformationFragment.getTitleView().getLayoutParams();
                if (coverInformationFragment.isExpanded) {
                    // The collapsed height is worked out from the current height per line, using
                    // integer division first. For example, a height of 301 px over 5 lines gives
                    // 60 px per line, then 60 × 2.7 = 162 px. This needs at least one laid-out
                    // line, since a lineCount of 0 throws ArithmeticException.
                    int height = coverInformationFragment.getTitleView().getHeight();
                    int lineCount = coverInformationFragment.getTitleView().getLineCount();
                    // Collapse to about 2.7 lines
                    layoutParams.height = (int) (height / lineCount * 2.7);
                    coverInformationFragment.isExpanded = false;
                    ViewUtils.show(coverInformationFragment.getCoverGradient());
                } else {
                    // -2 is WRAP_CONTENT, so the title expands to its full text. The gradient is
                    // hidden because nothing is cut off.
                    layoutParams.height = -2;
                    coverInformationFragment.isExpanded = true;
                    ViewUtils.hide(coverInformationFragment.getCoverGradient());
                }
                // The height is applied by passing the params back, which requests a new layout;
                // editing the params object alone does not.
                coverInformationFragment.getTitleView().setLayoutParams(layoutParams);
                return;
            }
            case 9: {
                // The fragment's presenter is cast to ChapterPresenter to reach togglePlayback.
                BaseFragment baseFragment = (ReadingNovelStoryFragment) this.target;
                int defaultValue = ReadingNovelStoryFragment.DEFAULT_VALUE;
                ((ChapterPresenter) baseFragment.getPresenter()).togglePlayback();
                return;
            }
            case 10: {
                ReadingWebToonFragment readingWebToonFragment = (ReadingWebToonFragment) this.target;
                ReadingWebToonFragment.Companion companion = ReadingWebToonFragment.companion;
                PullUpListener pullUpListener = readingWebToonFragment.pullUpListener;
                // The pull-up listener is optional; when it is null the tap has no effect.
                if (pullUpListener != null) {
                    pullUpListener.onPullUp();
                }
                return;
            }
            case 11: {
                FIAMVideo fIAMVideo = (FIAMVideo) this.target;
                // The close callback runs before the video is released.
                fIAMVideo.onClose.invoke();
                fIAMVideo.release();
                return;
            }
            case 12: {
                SubscriptionHistoryAdapter.Listener listener = (SubscriptionHistoryAdapter.Listener) this.target;
                int defaultValue = SubscriptionHistoryViewHolder.DEFAULT_VALUE;
                // With a null listener the click is a no-op.
                if (listener != null) {
                    listener.onItemClick();
                }
                return;
            }
            case 13: {
                BuyChapterDialog buyChapterDialog = (BuyChapterDialog) this.target;
                int defaultValue = BuyChapterDialog.DEFAULT_FLAG;
                // The close listener is told first, and the dialog is dismissed whether or not a
                // listener is set.
                DialogCloseListenerHolder.VideoAdDialogListener videoAdDialogListener = buyChapterDialog.listener;
                if (videoAdDialogListener != null) {
                    videoAdDialogListener.onClose();
                }
                buyChapterDialog.dismiss();
                return;
            }
            case 14: {
                BuyContentDialog buyContentDialog = (BuyContentDialog) this.target;
                int defaultValue = BuyContentDialog.DEFAULT_FLAG;
                // Unlike case 13, this case dismisses first and then calls onConfirm.
                buyContentDialog.dismiss();
                BuyContentDialog.Listener listener2 = buyContentDialog.listener;
                if (listener2 != null) {
                    listener2.onConfirm();
                }
                return;
            }
            case 15: {
                MessageDialog messageDialog = (MessageDialog) this.target;
                int defaultValue = MessageDialog.DEFAULT_VALUE;
                messageDialog.dismiss();
                return;
            }
            case 16: {
                // Tapping this view flips the "not show again" checkbox as if the box itself had
                // been tapped.
                CheckBox checkBox = ((CoverStoryDialog) this.target).vCheckBoxNotShowAgain;
                checkBox.toggle();
                return;
            }
            case 17: {
                CloseButtonHolder closeButtonHolder = (CloseButtonHolder) this.target;
                // The same visibility toggle as case 5, applied to the holder's close view.
                if (closeButtonHolder.vClose.getVisibility() == 0) {
                    ViewUtils.hide(closeButtonHolder.vClose);
                } else {
                    ViewUtils.show(closeButtonHolder.vClose);
                }
                return;
            }
            default: {
                LayoutFavorite layoutFavorite = (LayoutFavorite) this.target;
                // Taps are ignored while an animation runs or once likeCount reaches 10. This caps
                // likes at 10, which is the number of 40-frame segments played.
                if (!layoutFavorite.animating && layoutFavorite.likeCount < 10) {
                    layoutFavorite.animating = true;
                    CompositeDisposable disposable = layoutFavorite.disposable;
                    // A 200 ms timer is scheduled on the io scheduler and delivered on the main
                    // thread, and it calls back through a LambdaDispatcher on the layout. Adding
                    // it to the layout's CompositeDisposable ties its lifetime to that container.
                    Observable timer = Observable.timer(200L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(layoutFavorite, 29);
                    disposable.add(timer.subscribe(new ForwardingConsumer(lambdaDispatcher, 12)));
                    // Each tap plays the next 40-frame segment of the like gauge
                    int startFrame = layoutFavorite.likeCount * 40;
                    layoutFavorite.vAnimHeart.setAnimation(layoutFavorite.isLightTheme() ? R.raw.like_gauge_light : R.raw.like_gauge_dark);
                    // For example, likeCount 3 plays frames 120 to 160, and the tenth tap
                    // (likeCount 9) plays frames 360 to 400.
                    layoutFavorite.vAnimHeart.setMinAndMaxFrame(startFrame, startFrame + 40);
                    layoutFavorite.vAnimHeart.playAnimation();
                    layoutFavorite.vAnimTap.playAnimation();
                    // likeCount and tapCount both rise by one per accepted tap.
                    int likeCount = layoutFavorite.likeCount + 1;
                    layoutFavorite.likeCount = likeCount;
                    layoutFavorite.tapCount++;
                    // Only the tap that brings the count to 10 adds an end listener, so that the
                    // end of the final segment gets its own handling.
                    if (likeCount == 10) {
                        layoutFavorite.vAnimHeart.addAnimatorListener(new HeartAnimationEndListener(layoutFavorite));
                    }
                    // The displayed count is refreshed before the listener hears of the like.
                    layoutFavorite.updateLikeCount();
                    LayoutFavorite.Listener listener3 = layoutFavorite.listener;
                    if (listener3 != null) {
                        listener3.onLike();
                    }
                }
                return;
            }
        }
    }
}
