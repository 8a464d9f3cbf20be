/*
 * Adapts a Lorlevik rewarded video to MAX's rewarded adapter contract. Load and show each store
 * the MAX listener they receive, look up a Lorlevik instance from the group and unit IDs in the
 * response's custom parameters through the injected IDependencies, and then either fail straight
 * to that listener or hand control to the instance. Loading registers lorlevikListener on the
 * instance, and its callbacks report back through the stored listener. The reward flag set by
 * onShouldReward is read in onClosed, so the reward is delivered when the ad closes, before the
 * hidden event. Show plays only when the instance reports a loaded ad, so a load must come first.
 */
package jp.lorlevik.mediation.applovin;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.FluctMediationAdapter;
import com.applovin.sdk.AppLovinAdContentRating;
import com.applovin.sdk.AppLovinGender;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.Calendar;
import java.util.Locale;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideo;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;
import jp.lorlevik.fluctsdk.MaxAdContentRating;

/**
 * The Lorlevik SDK rewarded adapter class for Max.
 */
public class LorlevikMaxRewardedAdapter implements MaxRewardedAdapter {
    private static final String TAG = "LorlevikMaxRewardedAdapter";

    /**
     * Bundle keys read from MAX's custom parameters; if either one is absent, getRewardedAd
     * returns null and the caller reports INVALID_CONFIGURATION.
     */
    @VisibleForTesting
    public static final String KEY_UNIT_ID = "unitID";
    @VisibleForTesting
    public static final String KEY_GROUP_ID = "groupID";

    /**
     * Seam so tests can supply their own LorlevikRewardedVideo instead of the static getInstance
     * lookup.
     */
    @VisibleForTesting
    public interface IDependencies {
        /**
         * Called on every load and show with the IDs taken from the custom parameters. Show checks
         * isAdLoaded on whatever this returns, so it can only play an ad if it gets back the
         * instance that load filled for the same IDs.
         */
        @NonNull
        LorlevikRewardedVideo getLorlevikInstance(
            @NonNull String groupId,
            @NonNull String unitId,
            @NonNull Activity activity,
            @NonNull LorlevikRewardedVideoSettings settings
        );
    }

    /**
     * Bridge to the hosting MAX adapter; supplies logging, the wrapping AppLovin SDK (targeting
     * data and consent configuration) and the reward object passed to onUserRewarded.
     */
    @NonNull
    private final FluctMediationAdapter.ParentBridge parent;
    @NonNull
    private final IDependencies deps;
    /**
     * Forwards Lorlevik events to whichever MAX listener the most recent load or show call stored in
     * maxListener.
     */
    @NonNull
    @VisibleForTesting
    public final LorlevikRewardedVideo.Listener lorlevikListener = new LorlevikRewardedVideo.Listener() {
        @Override
        public void onLoaded(final String group, final String unit) {
            parent.log("Rewarded ad loaded");
            maxListener.onRewardedAdLoaded();
        }

        @Override
        public void onFailedToLoad(final String group, final String unit, final LorlevikErrorCode errorCode) {
            // Locale.ROOT keeps the numeric code formatted the same way on every device locale.
            parent.log(String.format(Locale.ROOT, "Rewarded ad failed to load: %d", errorCode.getCode()));
            // Codes ErrorConverter does not map explicitly reach MAX as UNSPECIFIED.
            maxListener.onRewardedAdLoadFailed(ErrorConverter.convertLorlevikError(errorCode));
        }

        @Override
        public void onFailedToPlay(final String group, final String unit, final LorlevikErrorCode errorCode) {
            parent.log(String.format(Locale.ROOT, "Rewarded ad failed to play: %d", errorCode.getCode()));
            maxListener.onRewardedAdDisplayFailed(ErrorConverter.convertLorlevikError(errorCode));
        }

        @Override
        public void onStarted(final String group, final String unit) {
            parent.log("Rewarded ad started");
            maxListener.onRewardedAdVideoStarted();
        }

        @Override
        public void onOpened(final String group, final String unit) {
            parent.log("Rewarded ad shown");
            maxListener.onRewardedAdDisplayed();
        }

        @Override
        public void onShouldReward(final String group, final String unit) {
            // The reward is only recorded here and delivered in onClosed, so a completed video
            // that never closes grants nothing.
            isRewarded = true;
            parent.log("Scheduled rewards for onClosed event");
            maxListener.onRewardedAdVideoCompleted();
        }

        @Override
        public void onClosed(final String group, final String unit) {
            // onUserRewarded is sent before onRewardedAdHidden, and only if onShouldReward ran
            // earlier on this adapter.
            if (isRewarded) {
                parent.log("Rewarded ad granted reward");
                maxListener.onUserRewarded(parent.getReward());
            }
            parent.log("Rewarded ad hidden");
            maxListener.onRewardedAdHidden();
        }
    };

    /**
     * Null until the first load or show call assigns it.
     */
    @Nullable
    private MaxRewardedAdapterListener maxListener = null;

    /**
     * Starts false; set by onShouldReward and read by onClosed.
     */
    private boolean isRewarded = false;

    /**
     * Production constructor; it obtains instances through LorlevikRewardedVideo.getInstance.
     */
    public LorlevikMaxRewardedAdapter(@NonNull FluctMediationAdapter.ParentBridge parent) {
        // Wraps the static getInstance lookup in an IDependencies so the testing constructor
        // performs all field assignment.
        this(new IDependencies() {
            @Override
            @NonNull
            public LorlevikRewardedVideo getLorlevikInstance(
                @NonNull String group, @NonNull String unit, @NonNull Activity activity, @NonNull LorlevikRewardedVideoSettings settings) {
                return LorlevikRewardedVideo.getInstance(group, unit, activity, settings);
            }
        }, parent);
    }

    @VisibleForTesting
    public LorlevikMaxRewardedAdapter(
        @NonNull IDependencies dep, @NonNull FluctMediationAdapter.ParentBridge parent) {
        this.parent = parent;
        deps = dep;
    }

    /**
     * Returns null only when a key is missing; a present key whose value is null is still passed
     * to the lookup. Settings built from the same parameters go along with the IDs.
     */
    @Nullable
    private LorlevikRewardedVideo getRewardedAd(@NonNull Activity activity, @NonNull MaxAdapterResponseParameters parameters) {
        Bundle serverParam = parameters.getCustomParameters();
        if (!serverParam.containsKey(KEY_GROUP_ID) || !serverParam.containsKey(KEY_UNIT_ID)) {
            return null;
        }
        final String group = serverParam.getString(KEY_GROUP_ID);
        final String unit = serverParam.getString(KEY_UNIT_ID);
        parent.log(String.format(Locale.ROOT, "Parameters detected. %s: %s, %s: %s", KEY_GROUP_ID, group, KEY_UNIT_ID, unit));
        return deps.getLorlevikInstance(group, unit, activity, createSettings(parameters));
    }

    /**
     * testMode is set only when MAX reports testing; otherwise the builder's defaults apply.
     */
    @NonNull
    private LorlevikRewardedVideoSettings createSettings(@NonNull MaxAdapterParameters parameters) {
        final LorlevikRewardedVideoSettings.Builder builder = new LorlevikRewardedVideoSettings.Builder();
        if (parameters.isTesting()) {
            parent.log("testMode enabled");
            builder.testMode(parameters.isTesting());
        }
        return builder.build();
    }

    /**
     * Copies gender, age and maximum content rating from the wrapping SDK's targeting data. Age is
     * the current calendar year minus the birth year, so a birth year 30 years back gives 30
     * whether or not the birthday has passed yet. The result is compared with a fresh instance, so
     * loadAd receives null when nothing was set.
     */
    @Nullable
    private LorlevikAdRequestTargeting createTargeting(@NonNull MaxAdapterParameters parameters) {
        final LorlevikAdRequestTargeting ret = new LorlevikAdRequestTargeting();
        final AppLovinGender gender = parent.getWrappingSdk().getTargetingData().getGender();
        if (gender != null) {
            ret.setGender(convertGender(gender));
        }
        final Integer yearOfBirth = parent.getWrappingSdk().getTargetingData().getYearOfBirth();
        if (yearOfBirth != null) {
            ret.setAge(Calendar.getInstance().get(Calendar.YEAR) - yearOfBirth);
        }
        final AppLovinAdContentRating maxRating = parent.getWrappingSdk().getTargetingData().getMaximumAdContentRating();
        if (maxRating != null) {
            // Only ALL_AUDIENCES has a Lorlevik equivalent. Any other rating yields null, and that
            // null is still passed to setMaxAdContentRating.
            MaxAdContentRating rating = convertRating(maxRating);
            parent.log(String.format(Locale.ROOT, "Rating detected: %s -> %s", maxRating, rating != null ? rating.label : null));
            ret.setMaxAdContentRating(rating);
        }
        if (ret.equals(new LorlevikAdRequestTargeting())) {
            // Return null if the targeting will be default.
            return null;
        }
        return ret;
    }

    @NonNull
    private static LorlevikAdRequestTargeting.LorlevikGender convertGender(@NonNull AppLovinGender gender) {
        switch (gender) {
            case MALE:
                return LorlevikAdRequestTargeting.LorlevikGender.MALE;
            case FEMALE:
                return LorlevikAdRequestTargeting.LorlevikGender.FEMALE;
        }
        return LorlevikAdRequestTargeting.LorlevikGender.UNKNOWN;
    }

    @Nullable
    private static MaxAdContentRating convertRating(@NonNull AppLovinAdContentRating rating) {
        switch (rating) {
            case ALL_AUDIENCES:
                return MaxAdContentRating.FOR_EVERYONE;
        }
        return null;
    }

    /**
     * Checks run in a fixed order: consent gate, parameters, then already-loaded state. Each
     * failure is reported to the MAX listener at once and returns without calling loadAd;
     * otherwise the result arrives later through lorlevikListener.
     */
    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener maxAdListener) {
        // Stored before any check so that immediate failures and later Lorlevik callbacks both
        // reach this call's listener.
        maxListener = maxAdListener;

        parent.log("Loading rewarded ad...");

        // When the consent dialog applies, the request ends with NO_FILL if the user is
        // age-restricted, has opted out of sale, or has not consented. No Lorlevik instance is
        // created in that case.
        if (parent.getWrappingSdk().getConfiguration().getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES &&
            (parameters.isAgeRestrictedUser() || parameters.isDoNotSell() || !parameters.hasUserConsent())) {
            parent.log("LorlevikSDK dose not deliver ads to this user to comply with GDPR, CCPA, COPPA");
            maxListener.onRewardedAdLoadFailed(MaxAdapterError.NO_FILL);
            return;
        }

        @Nullable
        final LorlevikRewardedVideo lorlevikAd = getRewardedAd(activity, parameters);
        if (lorlevikAd == null) {
            parent.log("Invalid parameters");
            maxListener.onRewardedAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }

        // A loaded instance is not reloaded; the second load fails with INVALID_LOAD_STATE.
        if (lorlevikAd.isAdLoaded()) {
            parent.log("Already loaded");
            maxListener.onRewardedAdLoadFailed(MaxAdapterError.INVALID_LOAD_STATE);
            return;
        }

        // Registered before loadAd so the onLoaded or onFailedToLoad for this request is
        // forwarded.
        lorlevikAd.setListener(lorlevikListener);
        lorlevikAd.loadAd(createTargeting(parameters));
    }

    /**
     * Looks the instance up again from the parameters and skips the consent gate that load
     * applies.
     */
    @Override
    public void showRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener maxAdListener) {
        // From here on, display, reward and hidden events go to the listener passed to show.
        maxListener = maxAdListener;

        parent.log("Showing rewarded ad...");

        @Nullable
        final LorlevikRewardedVideo lorlevikAd = getRewardedAd(activity, parameters);
        if (lorlevikAd == null) {
            parent.log("Invalid parameters");
            maxListener.onRewardedAdDisplayFailed(MaxAdapterError.INVALID_CONFIGURATION);
            return;
        }

        // Show does not register lorlevikListener, so playback events are forwarded only through
        // the listener set during load.
        if (lorlevikAd.isAdLoaded()) {
            lorlevikAd.show();
        } else {
            maxListener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
        }
    }
}
