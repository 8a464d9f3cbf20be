/*
 * Kind-selected callback for reading and ad screens. The default branch, reached through the
 * two-argument constructor that fixes kind 4, handles a rewarded-ad timeout. For AdMax it shows
 * the ad again; for Admob it detaches the ad listeners and closes only when no attempts remain and
 * no ad is ready. Kind 0 configures the home comeback request, kind 1 restores the reading scroll
 * position and starts a ticker, kind 2 configures chapter loading, and kind 3 shows a profile
 * summary.
 */
package app.callback2;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Objects;

import admanager.AdManager;
import logging.Logger2;
import app.model.ProfileSummary;
import app.profile.ViewCallback;
import app.profile.ViewPresenter;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reader.ContentAction;
import reader.NoArgChapterHandler;
import reader.ReadingPresenter;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity;

public final class ReadingAdCallback
implements Function1 {
   public final int kind;
   public final Object owner;
   public final boolean flag;

   public ReadingAdCallback(Object owner, boolean flag, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         default: {
            boolean isAdMax = this.flag;
            VideoRewardActivity videoRewardActivity = (VideoRewardActivity)this.owner;
            Logger2.tag("Ads").info("onAdTIMEOUT " + (isAdMax ? "AdMax" : "Admob"));
            AdManager adManager = videoRewardActivity.adManager;
            // Without an ad manager the timeout is only logged.
            if (adManager == null) {
               return Unit.INSTANCE;
            }
            if (isAdMax) {
               adManager.showAd();
            } else if (adManager.getAttempts() <= 0) {
               AdManager adManager2 = videoRewardActivity.adManager;
               if (!adManager2.isReady()) {
                  AdManager adManager3 = videoRewardActivity.adManager;
                  RewardedAd rewardedAd = adManager3.getRewardedAd();
                  if (rewardedAd != null) {
                     // The full-screen and paid-event listeners are both cleared, detaching this
                     // ad from the activity before dismissal.
                     rewardedAd.setFullScreenContentCallback(null);
                  }
                  AdManager adManager4 = videoRewardActivity.adManager;
                  RewardedAd rewardedAd2 = adManager4.getRewardedAd();
                  if (rewardedAd2 != null) {
                     rewardedAd2.setOnPaidEventListener(null);
                  }
                  // The time_out event is sent first, then the same dismissal path as a closed ad
                  // runs.
                  videoRewardActivity.sendEvent("time_out");
                  videoRewardActivity.onAdDismissed();
               }
            }
            return Unit.INSTANCE;
         }
         case 0: {
            HomePresenter homePresenter = (HomePresenter)this.owner;
            boolean flag = this.flag;
            ResultBuilder builder = (ResultBuilder)value;
            // The builder goes in the owner slot and the presenter in extra, matching
            // ComebackCallback kind 0, which reads the presenter from extra.
            builder.onSuccess = new ComebackCallback(builder, homePresenter, flag, 0);
            // FlagCallback has no kind-2 case, so an error code runs its failure branch with the
            // same flag.
            builder.onErrorCode = new FlagCallback(homePresenter, flag, 2);
            return Unit.INSTANCE;
         }
         case 1: {
            ReadingNormalStoryFragment fragment = (ReadingNormalStoryFragment)this.owner;
            boolean flag = this.flag;
            if (Objects.equals(fragment.getSettings().getReadingMode(), "normal")) {
               fragment.scrollToPositionOffset(fragment.getSettings().getCurrentIndex(), flag);
            } else {
               int currentIndex = fragment.getSettings().getCurrentIndex();
               int maxIndex = fragment.getSettings().getMaxIndex();
               // outside normal mode the position is capped by the furthest readable index
               if (currentIndex == 0) {
                  // A current index of 0 jumps straight to maxIndex; e.g. current 0, max 7 scrolls
                  // to 7.
                  fragment.scrollToPositionOffset(maxIndex, flag);
               } else if (maxIndex > 0) {
                  // For example, current 9 with max 7 scrolls to 7, while current 3 with max 7
                  // scrolls to 3.
                  fragment.scrollToPositionOffset(Math.min(currentIndex, maxIndex), flag);
               } else {
                  // A maxIndex of 0 or less imposes no cap, so the current index is used as is.
                  fragment.scrollToPositionOffset(currentIndex, flag);
               }
            }
            // The ticker starts only when no end is pending, and only after the scroll was
            // requested.
            if (!fragment.hasPendingEnd) {
               fragment.startTicker();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            ReadingPresenter readingPresenter = (ReadingPresenter)this.owner;
            boolean flag = this.flag;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new ContentAction(readingPresenter, flag, 2);
            builder.onComplete = new NoArgChapterHandler(readingPresenter, 4);
            return Unit.INSTANCE;
         }
         case 3: {
            ViewPresenter viewPresenter = (ViewPresenter)this.owner;
            boolean flag = this.flag;
            ProfileSummary summary = (ProfileSummary)value;
            ViewCallback view = (ViewCallback)viewPresenter.view;
            // With no attached view the summary is dropped.
            if (view != null) {
               view.showSummary(flag, summary);
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Fixes kind 4, which has no case, so invoke runs the ad-timeout branch with flag selecting
    * AdMax.
    */
   public ReadingAdCallback(boolean flag, VideoRewardActivity owner) {
      this.kind = 4;
      this.flag = flag;
      this.owner = owner;
   }
}
