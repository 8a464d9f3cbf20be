/*
 * Connects a bid-lift rewarded video optimizer to the Google Mobile Ads mediation rewarded-ad
 * contract. loadRewardedAd splits the server parameter into three ids, requires an Activity
 * context, builds the optimizer with an inline listener and starts loading it. The listener turns
 * optimizer events into mediation callbacks. rewardedAdCallback is set only when onLoaded passes
 * this adapter to the load callback's onSuccess, so earlier events are dropped by their null
 * checks. showAd relies on the optimizer built by a load.
 */
package jp.lorlevik.mediation.gma;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.OnImmersiveModeUpdatedListener;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

import jp.lorlevik.fluctsdk.BidLiftFullscreenVideoOptimizer;
import jp.lorlevik.fluctsdk.BidLiftRewardedVideoOptimizer;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;
import jp.lorlevik.mediation.gma.internal.LorlevikMediationInitializer;
import jp.lorlevik.mediation.gma.internal.LorlevikMediationUtils;

/**
 * LorlevikRVアダプター<br>
 * オプティマイザ型動画のアダプター
 */
public class LorlevikMediationRewardedVideoAdAdapterOptimizer extends Adapter implements MediationRewardedAd, OnImmersiveModeUpdatedListener {

    private static final String TAG = LorlevikMediationRewardedVideoAdAdapterOptimizer.class.getSimpleName();

    /**
     * Replaced by each load that gets past validation, so showAd plays whichever optimizer was
     * built last.
     */
    @Nullable
    private BidLiftRewardedVideoOptimizer optimizer;
    /**
     * Null until onLoaded. While it is null, the click, close, open, play-failure, start and
     * reward events are not forwarded.
     */
    @Nullable
    private MediationRewardedAdCallback rewardedAdCallback;

    public LorlevikMediationRewardedVideoAdAdapterOptimizer() {
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        // getSDKVersionInfo and getVersionInfo both return the same hard-coded triple.
        return new VersionInfo(9,1,2);
    }

    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(9,1,2);
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Reports success at once. The Lorlevik SDK is set up in loadRewardedAd instead, through
        // LorlevikMediationInitializer.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Called before any parameter check, so it runs on every load attempt, including ones that
        // then fail.
        LorlevikMediationInitializer.initGmaMediation();

        // The server parameter named "parameter" carries all three ids as one comma-separated
        // string.
        final String param = mediationRewardedAdConfiguration.getServerParameters().getString("parameter");

        if (param == null) {
            mediationAdLoadCallback.onFailure("No server parameter");
            return;
        }
        // String.split drops trailing empty parts but keeps leading ones. For example, "g,u,n"
        // gives 3 parts, "g,u," gives 2 and fails below, and ",u,n" gives 3 with an empty group
        // id.
        final String[] params = param.split(",");

        if (params.length != 3) {
            mediationAdLoadCallback.onFailure("Invalid server parameter");
            return;
        }

        final String groupId = params[0];
        final String unitId = params[1];
        final String adnwUnitId = params[2];

        // Built before the context check, but it only takes effect once the optimizer is created
        // with it.
        BidLiftFullscreenVideoOptimizer.Listener listener = new BidLiftFullscreenVideoOptimizer.Listener() {
            /**
             * クリックした
             */
            @Override
            public void onClicked() {
                if (rewardedAdCallback != null) {
                    rewardedAdCallback.reportAdClicked();
                }
            }

            /**
             * リワード動画が閉じられた
             */
            @Override
            public void onClosed() {
                if (rewardedAdCallback != null) {
                    rewardedAdCallback.onAdClosed();
                }
            }

            /**
             * 動画のロードに失敗
             */
            @Override
            public void onFailedToLoad(String message, LorlevikErrorCode lorlevikErrorCode) {
                // Failure goes straight to the load callback with the optimizer's message. The
                // error code is not passed on.
                mediationAdLoadCallback.onFailure(message);
            }

            /**
             * 動画の再生に失敗
             */
            @Override
            public void onFailedToPlay(String message, LorlevikErrorCode lorlevikErrorCode) {
                if (rewardedAdCallback != null) {
                    rewardedAdCallback.onAdFailedToShow(message);
                }
            }

            /**
             * 動画のロードが完了した
             */
            @Override
            public void onLoaded() {
                // The callback returned by onSuccess receives every later show-time event.
                rewardedAdCallback = mediationAdLoadCallback.onSuccess(LorlevikMediationRewardedVideoAdAdapterOptimizer.this);
            }

            /**
             * Adnw SDKがフルスクリーン広告を開いた
             */
            @Override
            public void onOpened() {
                if (rewardedAdCallback != null) {
                    rewardedAdCallback.onAdOpened();
                }
            }

            /**
             * ユーザはリワードを得ることができる
             */
            @Override
            public void onShouldReward() {
                // Video completion is reported before the reward, and the reward is the library's
                // default item.
                if (rewardedAdCallback != null) {
                    rewardedAdCallback.onVideoComplete();
                    rewardedAdCallback.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
                }
            }

            /**
             * 動画の再生開始した
             */
            @Override
            public void onStarted() {
                // The impression is counted at the start of playback, just before the video-start
                // event.
                if (rewardedAdCallback != null) {
                    rewardedAdCallback.reportAdImpression();
                    rewardedAdCallback.onVideoStart();
                }
            }
        };

        Context context = mediationRewardedAdConfiguration.getContext();
        // instanceof is false for null, so a null context also ends the load here.
        if (!(context instanceof Activity)) {
            mediationAdLoadCallback.onFailure("Passed context is not activity.");
            return;
        }

        Activity activity = (Activity) mediationRewardedAdConfiguration.getContext();

        final LorlevikRewardedVideoSettings rvSettings = LorlevikMediationUtils.extraRewardedVideoSettings(mediationRewardedAdConfiguration);
        LorlevikAdRequestTargeting targeting = LorlevikMediationUtils.extraAdRequestTargeting(mediationRewardedAdConfiguration);

        // The optimizer keeps the application context; the Activity is used only for the load
        // call.
        optimizer = new BidLiftRewardedVideoOptimizer(groupId, unitId, adnwUnitId, listener, rvSettings, activity.getApplicationContext());
        optimizer.load(activity, targeting);

    }

    @Override
    public void onImmersiveModeUpdated(boolean b) {

    }

    @Override
    public void showAd(Context context) {
        // Plays using whatever context the mediation layer passes to showAd.
        optimizer.show(context);
    }

}
