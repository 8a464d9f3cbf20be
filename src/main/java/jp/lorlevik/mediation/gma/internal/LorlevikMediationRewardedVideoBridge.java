/*
 * Runs a rewarded video for LorlevikMediationRewardedVideoAdAdapter and passes its events on.
 * initialize takes group and unit ids from the rewarded configurations. load reuses those ids,
 * reading them from its own server parameters only if they are still missing. It then gets a
 * rewarded video for the ids, attaches the shared listener and loads with targeting from the
 * extras. The listener reports a load to the stored load callback and keeps the returned rewarded
 * callback. Playback events go through the converter to that callback. show plays only an ad that
 * reports it is loaded.
 */
package jp.lorlevik.mediation.gma.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideo;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;
import jp.lorlevik.mediation.gma.LorlevikMediationRewardedVideoAdAdapter;

/**
 * Drives LorlevikRewardedVideo for LorlevikMediationRewardedVideoAdAdapter. The IDs come from
 * initialize, or from the first load if initialize did not set them.
 */
public class LorlevikMediationRewardedVideoBridge {

    @Nullable
    private LorlevikRewardedVideo mRv;
    /**
     * Kept across loads once set; later loads never re-read ids while both are non-null.
     */
    @Nullable
    private String mGroupId;
    @Nullable
    private String mUnitId;
    /**
     * Stored by load so the listener can answer the most recent request.
     */
    @Nullable
    private MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mMediationAdLoadCallback;

    private final LorlevikMediationRewardedVideoAdAdapter mLorlevikMediationRewardedVideoAdAdapter;
    /**
     * Set only when a load succeeds; later playback events use it.
     */
    private MediationRewardedAdCallback mRewardedAdCallback;

    @NonNull
    private final RvEventConverter ec;

    public LorlevikMediationRewardedVideoBridge(LorlevikMediationRewardedVideoAdAdapter lorlevikMediationRewardedVideoAdAdapter) {
        LorlevikMediationInitializer.initGmaMediation();

        mLorlevikMediationRewardedVideoAdAdapter = lorlevikMediationRewardedVideoAdAdapter;
        ec = new RvEventConverter(lorlevikMediationRewardedVideoAdAdapter);
    }

    private void setGroupAndUnit(Bundle serverParameters){
        // グループIDとユニットIDがセットで渡されるので分割する
        String param = serverParameters.getString("parameter");
        try {
            String[] ids = LorlevikMediationUtils.convertParamsToIds(param);

            // Both ids are assigned only after conversion succeeds. On an exception they keep
            // their previous values.
            mGroupId = ids[0];
            mUnitId = ids[1];
        } catch (IllegalArgumentException | NullPointerException e) {
            // A parameter without both ids leaves them unset: initialize and load then fail
            // through their callbacks.
        }
    }

    public void initialize(
            Context context,
            InitializationCompleteCallback initializationCompleteCallback,
            List<MediationConfiguration> mediationConfigurations) {

        String errorMessage;
        // Fails at once without reading any configuration if the context is not an Activity.
        if (!(context instanceof Activity)) {
            errorMessage = "Requires an Activity context to initialize";
        } else {
            for (MediationConfiguration configuration : mediationConfigurations) {
                if (configuration.getFormat() == AdFormat.REWARDED) {
                    // Each rewarded configuration overwrites the ids. With "a,b" then "c,d", the
                    // ids end up c and d. A later malformed entry leaves the earlier pair in
                    // place.
                    setGroupAndUnit(configuration.getServerParameters());
                }
            }
            // Success needs both ids present and non-empty; an empty string fails here.
            if (mGroupId != null && mUnitId != null && !mGroupId.isEmpty() && !mUnitId.isEmpty()) {
                initializationCompleteCallback.onInitializationSucceeded();
                return;
            } else {
                errorMessage = "Invalid parameters";
            }
        }
        initializationCompleteCallback.onInitializationFailed(errorMessage);
    }

    public void load(
            MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Stored first so the listener can report to it even if later steps fail.
        mMediationAdLoadCallback = mediationAdLoadCallback;

        Activity activity = LorlevikMediationUtils.assertContextIsActivity(mediationRewardedAdConfiguration.getContext());

        // メディエーション拡張からFluctAdRequestTargetingを取り出せるようにクラスローダーを設定する
        mediationRewardedAdConfiguration.getMediationExtras().setClassLoader(LorlevikAdRequestTargeting.class.getClassLoader());

        // Reads the settings after the class loader is set above.
        final LorlevikRewardedVideoSettings rvSettings = LorlevikMediationUtils.extraRewardedVideoSettings(mediationRewardedAdConfiguration);

        // Falls back to this load's parameters only when initialize left an id missing.
        if (mGroupId == null || mUnitId == null) {
            setGroupAndUnit(mediationRewardedAdConfiguration.getServerParameters());
        }
        // Only null ids are rejected here, not empty ones.
        if (mGroupId == null || mUnitId == null) {
            mediationAdLoadCallback.onFailure("Invalid parameters");
            return;
        }
        mRv = LorlevikRewardedVideo.getInstance(mGroupId, mUnitId, activity, rvSettings);

        // The same listener field is attached on each load.
        mRv.setListener(listener);

        LorlevikAdRequestTargeting targeting = LorlevikMediationUtils.extraAdRequestTargeting(mediationRewardedAdConfiguration);
        mRv.loadAd(targeting);
    }

    /**
     * One listener per bridge, so every load reports through the callbacks stored last.
     */
    private LorlevikRewardedVideo.Listener listener = new LorlevikRewardedVideo.Listener() {
        @Override
        public void onLoaded(String groupId, String unitId) {
            if (mMediationAdLoadCallback != null) {
                // onSuccess hands over the adapter and returns the callback used for all playback
                // events.
                mRewardedAdCallback = mMediationAdLoadCallback.onSuccess(mLorlevikMediationRewardedVideoAdAdapter);
            }
        }

        @Override
        public void onFailedToLoad(String groupId, String unitId, LorlevikErrorCode lorlevikErrorCode) {
            // A fixed message is sent, and the error code is not passed on.
            ec.onFailedToLoad(mMediationAdLoadCallback, "Failed to load.");
        }

        @Override
        public void onStarted(String groupId, String unitId) {
            ec.onStarted(mRewardedAdCallback);
        }

        @Override
        public void onClosed(String s, String s1) {
            ec.onClosed(mRewardedAdCallback);
        }

        @Override
        public void onFailedToPlay(String s, String s1, LorlevikErrorCode lorlevikErrorCode) {
            ec.onFailedToPlay(mRewardedAdCallback, "Faild to show.");
        }

        @Override
        public void onShouldReward(String s, String s1) {
            ec.onShouldRewarded(mRewardedAdCallback);
        }

        @Override
        public void onOpened(String s, String s1) {
            ec.onOpened(mRewardedAdCallback);
        }
    };

    public void show() {
        // Plays only if a load created the video and it reports being loaded. Otherwise the
        // failure goes to the rewarded callback.
        if (mRv != null && mRv.isAdLoaded()) {
            mRv.show();
        } else {
            mRewardedAdCallback.onAdFailedToShow("Faild to show.");
        }
    }

    public VersionInfo sdkVersion() {
        // Hard-coded version triple, the same one the adapters report.
        return new VersionInfo(9,1,2);
    }
}
