/*
 * Implements the GMA rewarded adapter by delegating initialization, version reporting, loading and
 * showing to a LorlevikMediationRewardedVideoBridge. The bridge is built with this adapter as its
 * MediationRewardedAd. Version queries and loads create the bridge lazily if it is still null.
 * initialize always builds a fresh one, and showAd ignores its context and asks the bridge to
 * show.
 */
package jp.lorlevik.mediation.gma;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

import jp.lorlevik.mediation.gma.internal.LorlevikMediationRewardedVideoBridge;

/**
 * Mediation adapter for rewarded video ads.
 */
public class LorlevikMediationRewardedVideoAdAdapter extends Adapter implements MediationRewardedAd {

    /**
     * Created by initialize, or lazily on the first loadRewardedAd or version query.
     */
    @Nullable
    private LorlevikMediationRewardedVideoBridge mBridge;

    /**
     * Both version methods return the bridge's sdkVersion, creating the bridge if needed.
     */
    @Override
    public VersionInfo getSDKVersionInfo() {
        // Version queries may come before initialize, so the bridge is created on demand.
        if (mBridge == null) {
            mBridge = new LorlevikMediationRewardedVideoBridge(this);
        }
        return mBridge.sdkVersion();
    }

    @Override
    public VersionInfo getVersionInfo() {
        // This returns the same bridge sdkVersion as getSDKVersionInfo, not a separate adapter
        // version.
        if (mBridge == null) {
            mBridge = new LorlevikMediationRewardedVideoBridge(this);
        }
        return mBridge.sdkVersion();
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // initialize always replaces any bridge that an earlier version query created.
        mBridge = new LorlevikMediationRewardedVideoBridge(this);
        mBridge.initialize(context, initializationCompleteCallback, list);
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // A load without a prior initialize still gets a bridge.
        if (mBridge == null) {
            mBridge = new LorlevikMediationRewardedVideoBridge(this);
        }
        // The bridge was built with this adapter, so it can hand this same adapter back to GMA as
        // the loaded MediationRewardedAd.
        mBridge.load(mediationRewardedAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public void showAd(Context context) {
        // The context argument is not used. The call relies on initialize, a load or a version
        // query having created the bridge.
        mBridge.show();
    }
}
