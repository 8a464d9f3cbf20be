package jp.lorlevik.mediation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An example of the host's part, not a test of the build (surefire runs only the classes named
 * *Test by default, so mvn verify leaves it out). It does what Google Mobile Ads mediation does
 * with the rewarded video adapter, through the stand-in SDKs: it loads the adapter by its class
 * name, initializes it, asks it for an ad, shows the ad on an activity, and prints each callback
 * that the adapter gives. Run it alone with:
 *
 *     mvn -B -o -q test -Dtest=AdapterHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterHostExample {

    /** The adapter class as a mediation setting names it. */
    private static final String ADAPTER_CLASS = "jp.lorlevik.mediation.gma.LorlevikMediationRewardedVideoAdAdapter";

    /** The server parameter of the setting: group id and unit id. */
    private static final String SERVER_PARAMETER = "1000000001,1000000002";

    private final List<String> events = new ArrayList<>();

    @Test
    public void loadAndShowRewardedAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Adapter adapter = (Adapter) Class.forName(ADAPTER_CLASS).getDeclaredConstructor().newInstance();
        print("loaded " + adapter.getClass().getName());

        Bundle serverParameters = new Bundle();
        serverParameters.putString("parameter", SERVER_PARAMETER);

        adapter.initialize(activity, new InitializationCompleteCallback() {
            @Override
            public void onInitializationSucceeded() {
                print("onInitializationSucceeded");
            }

            @Override
            public void onInitializationFailed(String error) {
                print("onInitializationFailed: " + error);
            }
        }, Collections.singletonList(new MediationConfiguration(AdFormat.REWARDED, serverParameters)));

        final MediationRewardedAd[] loadedAd = new MediationRewardedAd[1];
        adapter.loadRewardedAd(
                new MediationRewardedAdConfiguration(activity, serverParameters, new Bundle(), true,
                        MediationAdRequest.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED,
                        MediationAdRequest.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED, null),
                new MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>() {
                    @Override
                    public MediationRewardedAdCallback onSuccess(MediationRewardedAd ad) {
                        print("onSuccess");
                        loadedAd[0] = ad;
                        return new PrintingRewardedAdCallback();
                    }

                    @Override
                    public void onFailure(String error) {
                        print("onFailure: " + error);
                    }
                });
        // The stand-in SDK answers on the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        if (loadedAd[0] != null) {
            loadedAd[0].showAd(activity);
            // The stand-in ad stays on screen for half a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertTrue(events.contains("onAdClosed"));
    }

    private void print(String event) {
        events.add(event);
        System.out.println("[AdapterHostExample] " + event);
    }

    private class PrintingRewardedAdCallback implements MediationRewardedAdCallback {
        @Override
        public void onAdOpened() {
            print("onAdOpened");
        }

        @Override
        public void onAdClosed() {
            print("onAdClosed");
        }

        @Override
        public void onAdFailedToShow(String error) {
            print("onAdFailedToShow: " + error);
        }

        @Override
        public void onVideoStart() {
            print("onVideoStart");
        }

        @Override
        public void onVideoComplete() {
            print("onVideoComplete");
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            print("onUserEarnedReward");
        }

        @Override
        public void reportAdClicked() {
            print("reportAdClicked");
        }

        @Override
        public void reportAdImpression() {
            print("reportAdImpression");
        }
    }
}
