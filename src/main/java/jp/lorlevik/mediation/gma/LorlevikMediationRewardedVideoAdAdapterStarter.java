/*
 * Connects a bid-lift rewarded video "starter" to the Google Mobile Ads mediation rewarded-ad
 * contract. loadRewardedAd splits the server parameter into three ids, requires an Activity
 * context, gathers settings, targeting and log-event helpers, then builds the starter and starts
 * loading it. Each listener event is handed to one RvEventConverter bound to this adapter, which
 * gets the current rewardedAdCallback. That callback is whatever the converter returns on load, so
 * events before a successful load receive its prior value, null at first. showAd relies on the
 * starter built by a load.
 */
package jp.lorlevik.mediation.gma;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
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

import java.util.List;

import jp.lorlevik.fluctsdk.BidLiftFullscreenVideoStarter;
import jp.lorlevik.fluctsdk.BidLiftRewardedVideoStarter;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder;
import jp.lorlevik.mediation.gma.internal.LorlevikMediationInitializer;
import jp.lorlevik.mediation.gma.internal.LorlevikMediationUtils;
import jp.lorlevik.mediation.gma.internal.RvEventConverter;

/**
 * LorlevikRVアダプター<br>
 * スターター型動画のアダプター
 */
public class LorlevikMediationRewardedVideoAdAdapterStarter extends Adapter implements MediationRewardedAd, OnImmersiveModeUpdatedListener {

    private static final String TAG = LorlevikMediationRewardedVideoAdAdapterStarter.class.getSimpleName();

    /**
     * Replaced by each load that passes validation; showAd plays the most recent one.
     */
    @Nullable
    private BidLiftRewardedVideoStarter starter;
    /**
     * Assigned only from the converter's onLoad result; null until then.
     */
    @Nullable
    private MediationRewardedAdCallback rewardedAdCallback;
    /**
     * Created with the adapter instance, once per adapter, and shared by every load's listener.
     */
    @NonNull
    private final RvEventConverter ec = new RvEventConverter(this);


    public LorlevikMediationRewardedVideoAdAdapterStarter() {
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        // Both version methods return the same hard-coded triple.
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
        // Runs on every load attempt, before any parameter check, including attempts that fail.
        LorlevikMediationInitializer.initGmaMediation();

        // One comma-separated string under "parameter" holds the group, unit and network unit ids.
        final String param = mediationRewardedAdConfiguration.getServerParameters().getString("parameter");

        if (param == null) {
            mediationAdLoadCallback.onFailure("No server parameter");
            return;
        }
        // split drops trailing empties, so "g,u," yields 2 parts and fails the length check.
        // ",u,n" yields 3 with an empty group id.
        final String[] params = param.split(",");

        if (params.length != 3) {
            mediationAdLoadCallback.onFailure("Invalid server parameter");
            return;
        }

        final String groupId = params[0];
        final String unitId = params[1];
        final String adnwUnitId = params[2];

        BidLiftFullscreenVideoStarter.Listener listener = new BidLiftFullscreenVideoStarter.Listener() {
            /**
             * クリックした
             */
            @Override
            public void onClicked() {
                // Passes the field's current value, which is null before a successful load. What
                // happens then is up to the converter.
                ec.onClicked(rewardedAdCallback);
            }

            /**
             * リワード動画が閉じられた
             */
            @Override
            public void onClosed() {
                ec.onClosed(rewardedAdCallback);
            }

            /**
             * 動画のロードに失敗
             */
            @Override
            public void onFailedToLoad(String message, LorlevikErrorCode lorlevikErrorCode) {
                // The load callback is passed here directly because rewardedAdCallback cannot
                // exist before a load succeeds. The error code is dropped.
                ec.onFailedToLoad(mediationAdLoadCallback, message);
            }

            /**
             * 動画の再生に失敗
             */
            @Override
            public void onFailedToPlay(String message, LorlevikErrorCode lorlevikErrorCode) {
                ec.onFailedToPlay(rewardedAdCallback, message);
            }

            /**
             * 動画のロードが完了した
             */
            @Override
            public void onLoad() {
                // Stores what the converter returns, so it decides which callback receives later
                // events.
                rewardedAdCallback = ec.onLoad(mediationAdLoadCallback);
            }

            /**
             * Adnw SDKがフルスクリーン広告を開いた
             */
            @Override
            public void onOpened() {
                ec.onOpened(rewardedAdCallback);
            }

            /**
             * ユーザはリワードを得ることができる
             */
            @Override
            public void onShouldReward() {
                ec.onShouldRewarded(rewardedAdCallback);
            }

            /**
             * 動画の再生開始した
             */
            @Override
            public void onStarted() {
                ec.onStarted(rewardedAdCallback);
            }
        };

        Context context = mediationRewardedAdConfiguration.getContext();
        // Also ends a null context, since instanceof is false for null.
        if (!(context instanceof Activity)) {
            mediationAdLoadCallback.onFailure("Passed context is not Activity.");
            return;
        }

        Activity activity = (Activity) mediationRewardedAdConfiguration.getContext();

        final LorlevikRewardedVideoSettings rvSettings = LorlevikMediationUtils.extraRewardedVideoSettings(mediationRewardedAdConfiguration);
        LorlevikAdRequestTargeting targeting = LorlevikMediationUtils.extraAdRequestTargeting(mediationRewardedAdConfiguration);

        // Both helpers are fetched by getInstance with the application context rather than the
        // Activity.
        LogEventDataProvider ldp = LogEventDataProvider.getInstance(activity.getApplicationContext());
        LogEventRecorder ler = LogEventRecorder.getInstance(activity.getApplicationContext());

        // Unlike the optimizer adapter, targeting is supplied at construction and load only takes
        // the Activity.
        starter = new BidLiftRewardedVideoStarter(
                groupId,
                unitId,
                adnwUnitId,
                listener,
                rvSettings,
                targeting,
                ldp,
                ler);
        starter.load(activity);
    }

    @Override
    public void onImmersiveModeUpdated(boolean b) {

    }

    @Override
    public void showAd(Context context) {
        // Uses the context passed in by the mediation layer.
        starter.show(context);
    }

}
