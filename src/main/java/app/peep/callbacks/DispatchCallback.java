/*
 * Implements one Kotlin single-argument callback whose behaviour is chosen by an integer kind
 * given at construction. The target object and the argument are both cast to the types that kind
 * expects. Most branches update or notify the target, such as dismissing a dialog, releasing a
 * click lock, fading sounds or placing a falling image. Kinds 0 to 14 other than 8 have their own
 * branch, while 8 and any other value fall to the default star branch. Every branch returns Unit.
 */
package app.peep.callbacks;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.prefs.ForwardingConsumer;

import app.author.ErrorCallback;


import app.peep.dispatch.LambdaDispatcher;
import app.peep.dispatch.LambdaDispatcher2;

import kotlin.jvm.functions.Function1;

import app.imageload.ImageViewExtKt;

import starcoin.StarCoinHistoryInteractor;

import invite.FriendInvitePresenterImpl;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import logging.Logger2;

import app.peep.mapper2.StoryMapper;

import app.result.ResultBuilder;

import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;

import screens.ResultScreen;

import app.util.AnalyticsHolder;
import util.ResultHandler;

import app.choice.view.BonusDialog;
import app.choice.view.ChapterDialog;
import views.ClickThrottle;
import app.choice.view.ConfirmDialog;
import app.choice.view.CoverStoryDialog;
import views.CroutonHideListener;
import views.FallingImagesView;
import app.choice.view.InfoDialog;
import views.OptionRow;
import app.choice.view.SimpleDialog;

import vn.braronex.app.peep.api.dto.CodeInviteDTO;
import vn.braronex.app.peep.api.entity.SimpleStory;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity;
import vn.braronex.app.peep.view.CroutonView;
import vn.braronex.app.peep.view.DialogChoiceBranchNovelImage;
import vn.braronex.app.peep.view.StarView;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

public final class DispatchCallback implements Function1 {
    /**
     * Must agree with the runtime type of target and of the argument; a mismatch fails with
     * ClassCastException inside invoke.
     */
    public final int kind;
    public final Object target;

    public DispatchCallback(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit is returned from every branch, and only kinds 0, 1, 2, 3, 4 and 12 read the
        // argument.
        int i2 = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i2) {
            case 0:
                FriendInvitePresenterImpl inviteCodeViewModel = (FriendInvitePresenterImpl) this.target;
                CodeInviteDTO codeInviteDTO = (CodeInviteDTO) obj;
                // Rejects a null argument with an exception before the code is copied onto the
                // presenter.
                Intrinsics.checkNotNullParameter(codeInviteDTO, "it");
                inviteCodeViewModel.inviteCode = codeInviteDTO.getCode();
                return unit;
            case 1:
                ResultScreen resultScreen = (ResultScreen) this.target;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // Both callbacks are bound to the same result screen; the numbers choose the
                // behaviour of those dispatchers.
                resultBuilder.onSuccess = new LambdaDispatcher(resultScreen, 13);
                resultBuilder.onError = new ErrorCallback(resultScreen, 16);
                return unit;
            case 2:
                StarCoinHistoryInteractor starCoinHistoryInteractor = (StarCoinHistoryInteractor) this.target;
                ((Integer) obj).intValue();
                starCoinHistoryInteractor.listener.onDataChanged();
                return unit;
            case 3:
                EvreNixActivity evreNixActivity = (EvreNixActivity) this.target;
                Long l = (Long) obj;
                // The Long argument is ignored; any emission unlocks clicks on the activity.
                evreNixActivity.clickLocked = false;
                return unit;
            case 4:
                ResultHandler resultHandler = (ResultHandler) this.target;
                Long tick = (Long) obj;
                tick.longValue();
                // Tick n gives 1 - (n + 1) * 0.1, so tick 0 gives about 0.9 and tick 4 about 0.5,
                // reaching zero on tick 9.
                float volume = 1.0f - (tick.longValue() + 1) * 0.1f;
                String str = "volumeDown " + volume;
                Object[] objArr = new Object[0];
                Logger2.forest.debug(str, objArr);
                try {
                    AudioManager audioManager = resultHandler.audioManager;
                    // Volumes are only changed when the ringer is not silent.
                    if (!(audioManager != null && audioManager.getRingerMode() == 0)) {
                        // A player whose sound name is in mutedSounds keeps its current volume;
                        // the three players pair with soundNames indexes 0, 1 and 2.
                        if (!resultHandler.mutedSounds.contains(resultHandler.soundNames[0])) {
                            resultHandler.firstPlayer.setVolume(volume, volume);
                        }
                        if (!resultHandler.mutedSounds.contains(resultHandler.soundNames[1])) {
                            resultHandler.secondPlayer.setVolume(volume, volume);
                        }
                        if (!resultHandler.mutedSounds.contains(resultHandler.soundNames[2])) {
                            resultHandler.thirdPlayer.setVolume(volume, volume);
                        }
                    }
                    // Runs only once the fade has reached zero.
                    if (!(volume != 0.0f)) {
                        // Ten ticks 20 ms apart are handed to LambdaDispatcher2 kind 16, and the
                        // subscription is kept in fadeDisposable.
                        Observable observable = Observable.interval(20L, TimeUnit.MILLISECONDS).take(10L);
                        LambdaDispatcher2 lambdaDispatcher2 = new LambdaDispatcher2(resultHandler, 16);
                        resultHandler.fadeDisposable = observable.subscribe(new ForwardingConsumer(lambdaDispatcher2, 21),
                                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        resultHandler.stopSounds();
                    }
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
                return unit;
            case 5:
                ClickThrottle clickThrottle = (ClickThrottle) this.target;
                clickThrottle.locked = false;
                return unit;
            case 6:
                CroutonView croutonView = (CroutonView) this.target;
                // Loads the slide-out animation fresh on each call.
                croutonView.hideAnimation = AnimationUtils.loadAnimation(croutonView.getContext(),
                        jp.peep.app.R.anim.slide_out_top_crouton);
                Animation animation = croutonView.hideAnimation;
                if (animation != null) {
                    // The null check guards the listener only; startAnimation still receives
                    // whatever was loaded.
                    animation.setAnimationListener(new CroutonHideListener(croutonView));
                }
                croutonView.startAnimation(croutonView.hideAnimation);
                return unit;
            case 7:
                OptionRow optionRow = (OptionRow) this.target;
                // Forwards the row's stored item and position to the listener.
                optionRow.listener.onItemSelected(optionRow.item, optionRow.position);
                return unit;
            case 9:
                CoverStoryDialog coverStoryDialog = (CoverStoryDialog) this.target;
                CoverStoryDialog.CoverStoryDialogListener coverStoryDialogListener = coverStoryDialog.listener;
                // The listener is optional, but the dialog is dismissed either way.
                if (coverStoryDialogListener != null) {
                    coverStoryDialogListener.onAccept();
                }
                coverStoryDialog.dismiss();
                return unit;
            case 10:
                FallingImagesView fallingImagesView = (FallingImagesView) this.target;
                // Cycles through the pooled views: with viewCount 5, index 4 becomes 5 and wraps
                // to 0.
                int nextIndex = fallingImagesView.currentIndex + 1;
                fallingImagesView.currentIndex = nextIndex;
                if (nextIndex == fallingImagesView.viewCount) {
                    fallingImagesView.currentIndex = 0;
                }
                // nextInt with equal bounds throws IllegalArgumentException, so imageSources must
                // be non-empty.
                int sourceIndex = ThreadLocalRandom.current().nextInt(0, fallingImagesView.imageSources.size());
                int rotation = ThreadLocalRandom.current().nextInt(0, 180);
                // Size is drawn from minSize inclusive to maxSize exclusive, so maxSize must
                // exceed minSize.
                int size = ThreadLocalRandom.current().nextInt(fallingImagesView.minSize, fallingImagesView.maxSize);
                Object item = fallingImagesView.imageViews.get(fallingImagesView.currentIndex);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                ImageView imageView = (ImageView) item;
                ImageViewExtKt.loadPlain(imageView, fallingImagesView.imageSources.get(sourceIndex));
                imageView.setRotation(rotation);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                // The left margin keeps the square inside areaWidth, and the negative top margin
                // starts it above the visible area.
                layoutParams.setMargins(ThreadLocalRandom.current().nextInt(0, fallingImagesView.areaWidth - size),
                        -fallingImagesView.topOffset, 0, 0);
                imageView.setLayoutParams(layoutParams);
                ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotationX", 0.0f, 360.0f);
                rotationAnimator.setDuration(fallingImagesView.rotationDuration);
                // The spin repeats at least as long as the fall; fallDuration 2500 and
                // rotationDuration 1000 give (int) 2.5 = 2, plus 1, so 3 repeats.
                rotationAnimator.setRepeatCount(((int) (fallingImagesView.fallDuration / fallingImagesView.rotationDuration)) + 1);
                rotationAnimator.setInterpolator(new LinearInterpolator());
                rotationAnimator.start();
                ObjectAnimator fallAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 0.0f,
                        fallingImagesView.areaHeight * 1.2f);
                fallAnimator.setDuration(fallingImagesView.fallDuration);
                fallAnimator.setInterpolator(new LinearInterpolator());
                fallAnimator.start();
                return unit;
            case 11:
                Dialog infoDialog = (InfoDialog) this.target;
                infoDialog.dismiss();
                return unit;
            case 12:
                BonusDialog bonusDialog = (BonusDialog) this.target;
                // The argument is the page index the view pager jumps to.
                int position = (Integer) obj;
                bonusDialog.getBinding().viewPager.setCurrentItem(position);
                return unit;
            case 13:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                // The confirm action runs before the dismiss.
                confirmDialog.onConfirm.invoke();
                confirmDialog.dismiss();
                return unit;
            case 14:
                ChapterDialog chapterDialog = (ChapterDialog) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("read_method_type", "wait_free");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    // An unset analytics holder ends the click with an exception before any event
                    // is logged or the listener is called.
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent("read_modal_button_tapped", bundle);
                // Logs the same bundle under a fixed tag after the analytics event is sent.
                Logger2.tag("Firebase-Event").info("Event: read_modal_button_tapped </br> +++++ Extra data: " + bundle);
                ChapterDialog.ChapterDialogListener chapterDialogListener = chapterDialog.listener;
                if (chapterDialogListener != null) {
                    // The listener gets the dialog's chapter; the dialog is dismissed whether or
                    // not a listener is set.
                    chapterDialogListener.onWaitFreeRead(chapterDialog.chapter);
                }
                chapterDialog.dismiss();
                return unit;
            default:
                StarView starView = (StarView) this.target;
                // Also reached for kind 8 and for any kind outside 0 to 14.
                starView.setStars(1, true);
                return unit;
        }
    }
}
