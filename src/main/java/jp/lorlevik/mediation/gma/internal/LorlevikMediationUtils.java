/*
 * Converts what Google Mobile Ads hands a mediation adapter into lorlevik SDK inputs: an Activity,
 * targeting, video settings, error codes, gender, content rating and the group and unit ids.
 * Targeting and settings come from Parcelables stored in the mediation extras Bundle under the
 * keys below. Each reader sets the SDK class loader on the Bundle before reading, and builds a
 * default object when the key is absent or holds another type. extraAdRequestTargeting layers the
 * request's child-directed, under-age and content-rating tags on top of the extras targeting. All
 * methods are static and keep no state.
 */
package jp.lorlevik.mediation.gma.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;
import jp.lorlevik.fluctsdk.LorlevikVideoInterstitialSettings;
import jp.lorlevik.fluctsdk.MaxAdContentRating;

/**
 * Static helpers shared by the mediation adapters. They read GMA request data and map it onto
 * lorlevik SDK types.
 */
public class LorlevikMediationUtils {

    /**
     * Bundle key for a LorlevikAdRequestTargeting in the mediation extras; the interstitial bridge
     * defines the same string.
     */
    public static final String KEY_TARGETING = "targeting";
    /**
     * Bundle key for rewarded or interstitial settings; every reader checks the type, so one key
     * serves both kinds.
     */
    public static final String KEY_SETTINGS = "settings";

    /**
     * Passed to String.split, which takes a regex; ',' has no special meaning there, but a regex
     * metacharacter here would change how ids split.
     */
    public static final String SERVER_PARAMETER_DELIMITER = ",";

    @NonNull
    public static Activity assertContextIsActivity(Context context) {
        // A null context also fails the instanceof test, so it throws IllegalArgumentException
        // rather than returning null.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Passed context is not Activity.");
        }
        return (Activity) context;
    }

    /**
     * Never returns null: a null Bundle, a missing key or a value of another type all yield a
     * fresh empty targeting.
     */
    @NonNull
    public static LorlevikAdRequestTargeting convertAdRequestTarget(@Nullable Bundle extras) {
        LorlevikAdRequestTargeting targeting = new LorlevikAdRequestTargeting();
        if (extras == null) {
            return targeting;
        }

        // The Bundle needs the SDK's class loader to unparcel LorlevikAdRequestTargeting. Without it
        // getParcelable cannot resolve the class.
        extras.setClassLoader(LorlevikAdRequestTargeting.class.getClassLoader());

        // The instanceof check makes the unchecked generic return of the second getParcelable call
        // safe to hand back as targeting.
        if (extras.getParcelable(LorlevikMediationUtils.KEY_TARGETING) instanceof LorlevikAdRequestTargeting) {
            return extras.getParcelable(LorlevikMediationUtils.KEY_TARGETING);
        } else {
            return targeting;
        }
    }

    /**
     * Folds every error code into one of four GMA AdRequest codes. For example, CONNECTION_TIMEOUT
     * falls in the network group and yields ERROR_CODE_NETWORK_ERROR, while NO_ADS_FOR_CHILD_USERS
     * counts as no fill. A null code throws NullPointerException at the enum switch.
     */
    public static int convertLorlevikErrorCodeToGmaAdRequest(@NonNull LorlevikErrorCode code) {
        switch (code) {
        case UNSUPPORTED_DEVICE:
        case NOT_READY:
        case WRONG_CONFIGURATION:
        case BAD_REQUEST:
        case INVALID_APP:
        case ADVERTISING_ID_UNAVAILABLE:
        case EXPIRED:
        case UNSUPPORTED_OPERATION:
        case NOT_CERTIFIED_ADNETWORK_BY_GOOGLE_PLAY:
        case BROWSER_NOT_FOUND:
            return AdRequest.ERROR_CODE_INVALID_REQUEST;

        case NO_ADS:
        case NO_ADS_FOR_CHILD_USERS:
            return AdRequest.ERROR_CODE_NO_FILL;

        case LOAD_FAILED:
        case NOT_CONNECTED_TO_INTERNET:
        case CONNECTION_TIMEOUT:
        case NETWORK_ERROR:
            return AdRequest.ERROR_CODE_NETWORK_ERROR;

        case VIDEO_PLAY_FAILED:
        case ILLEGAL_STATE:
        case UNKNOWN:
        case SERVER_ERROR:
        case WEBVIEW_CRASHED:
        case UNEXPECTED_WEBVIEW_RELEASE:
            return AdRequest.ERROR_CODE_INTERNAL_ERROR;

        default:
            // NOP
        }
        // Reached only for enum constants not named in any case above; the message carries the
        // SDK's numeric code, not the enum name.
        throw new UnsupportedOperationException("Unknown errorCode detected: " + code.getCode());
    }

    /**
     * Maps 0 to UNKNOWN, 1 to MALE and 2 to FEMALE. Any other int returns null, so callers must
     * handle a null gender.
     */
    public static LorlevikAdRequestTargeting.LorlevikGender convertGmaGenderToLorlevik(int gmaGender) {
        LorlevikAdRequestTargeting.LorlevikGender gender;
        switch (gmaGender) {
        case 0:
            gender = LorlevikAdRequestTargeting.LorlevikGender.UNKNOWN;
            break;
        case 2:
            gender = LorlevikAdRequestTargeting.LorlevikGender.FEMALE;
            break;
        case 1:
            gender = LorlevikAdRequestTargeting.LorlevikGender.MALE;
            break;
        default:
            gender = null;
        }
        return gender;
    }

    @NonNull
    public static LorlevikAdRequestTargeting extraAdRequestTargeting(@NonNull MediationRewardedAdConfiguration adConfiguration) {
        // Starts from the extras targeting, or an empty one. The two flags set next always
        // overwrite whatever the extras carried.
        final LorlevikAdRequestTargeting targeting = LorlevikMediationUtils.convertAdRequestTarget(adConfiguration.getMediationExtras());
        targeting.setIsChildDirectedTreatmentRequired(LorlevikMediationUtils.isChildDirectedTreatmentRequired(adConfiguration));
        targeting.setIsUnderAgeOfConsent(LorlevikMediationUtils.isUnderAgeOfConsent(adConfiguration));
        // The rating is set only when GMA supplies one. An unrecognized string still reaches the
        // setter, as null, through getMaxAdContentRating.
        if (adConfiguration.getMaxAdContentRating() != null) {
            targeting.setMaxAdContentRating(LorlevikMediationUtils.getMaxAdContentRating(adConfiguration.getMaxAdContentRating()));
        }
        return targeting;
    }

    /**
     * Uses the settings Parcelable from the extras when present. Otherwise it builds settings
     * whose test mode follows the GMA test-request flag.
     */
    @NonNull
    public static LorlevikRewardedVideoSettings extraRewardedVideoSettings(@NonNull MediationRewardedAdConfiguration adConfiguration) {
        final Bundle extras = adConfiguration.getMediationExtras();
        // Same class-loader requirement as in convertAdRequestTarget, here for the rewarded
        // settings class.
        extras.setClassLoader(LorlevikRewardedVideoSettings.class.getClassLoader());

        if (extras.getParcelable(LorlevikMediationUtils.KEY_SETTINGS) instanceof LorlevikRewardedVideoSettings) {
            return extras.getParcelable(LorlevikMediationUtils.KEY_SETTINGS);
        } else {
            return new LorlevikRewardedVideoSettings.Builder()
                    .testMode(adConfiguration.isTestRequest())
                    .build();
        }
    }

    /**
     * Unlike the rewarded reader, this accepts null extras, and its fallback leaves test mode at
     * the builder's default.
     */
    @NonNull
    public static LorlevikVideoInterstitialSettings extraVideoInterstitialSettings(@Nullable Bundle extras) {
        if (extras != null) {
            extras.setClassLoader(LorlevikVideoInterstitialSettings.class.getClassLoader());
            if (extras.getParcelable(LorlevikMediationUtils.KEY_SETTINGS) instanceof LorlevikVideoInterstitialSettings) {
                return extras.getParcelable(LorlevikMediationUtils.KEY_SETTINGS);
            }
        }
        return new LorlevikVideoInterstitialSettings.Builder().build();
    }

    /**
     * Only the TRUE tag counts; the FALSE and unspecified tags both give false.
     */
    public static boolean isChildDirectedTreatmentRequired(@NonNull MediationAdRequest request) {
        return request.taggedForChildDirectedTreatment() == MediationAdRequest.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE;
    }

    public static boolean isChildDirectedTreatmentRequired(@NonNull MediationRewardedAdConfiguration adConfiguration) {
        return adConfiguration.taggedForChildDirectedTreatment() == MediationAdRequest.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE;
    }

    /**
     * Reads the under-age tag and compares it with the same TRUE constant used for child-directed
     * treatment; any other value gives false.
     */
    public static boolean isUnderAgeOfConsent(@NonNull MediationRewardedAdConfiguration adConfiguration) {
        return adConfiguration.taggedForUnderAgeTreatment() == MediationAdRequest.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE;
    }

    /**
     * Matching is exact and case-sensitive, so "ma" or "PG13" return null. A null argument would
     * throw NullPointerException in the string switch.
     */
    public static @Nullable MaxAdContentRating getMaxAdContentRating(@NonNull String maxAdContentRating) {
        switch (maxAdContentRating) {
        case "MA":
            return MaxAdContentRating.FOR_EVERYONE;
        case "T":
            return MaxAdContentRating.LESS_THAN_FIFTEEN;
        case "G":
        case "PG":
            return MaxAdContentRating.LESS_THAN_THIRTEEN;
        }
        return null;
    }

    /**
     * Requires a group id then a unit id; fields after the second are kept. "g1,u1" gives [g1,
     * u1]. split drops trailing empty strings, so "g1," becomes [g1] and fails the UnitId check,
     * and "," becomes an empty array and fails the GroupId check. Nothing is trimmed, so " g1"
     * keeps its space.
     */
    public static String[] convertParamsToIds(String serverParameter) {
        String[] ids = serverParameter.split(SERVER_PARAMETER_DELIMITER);
        if (ids.length < 1 || ids[0].isEmpty()) {
            throw new IllegalArgumentException("GroupId is not contained.");
        }
        if (ids.length < 2 || ids[1].isEmpty()) {
            throw new IllegalArgumentException("UnitId is not contained.");
        }
        return ids;
    }
}
