package jp.lorlevik.mediation.applovin;

import androidx.annotation.NonNull;

import com.applovin.mediation.adapter.MaxAdapterError;

import jp.lorlevik.fluctsdk.LorlevikErrorCode;

/**
 * Maps Lorlevik error codes onto MAX adapter errors, so load and display failures reach MAX with one
 * of its own error kinds.
 */
public class ErrorConverter {
    @NonNull
    public static MaxAdapterError convertLorlevikError(@NonNull LorlevikErrorCode error) {
        switch (error) {
            case NOT_READY:
                return MaxAdapterError.AD_NOT_READY;
            case NO_ADS:
                return MaxAdapterError.NO_FILL;
            case BAD_REQUEST:
                return MaxAdapterError.BAD_REQUEST;
            case LOAD_FAILED:
                return MaxAdapterError.INVALID_LOAD_STATE;
            // Setup and environment problems on the device or app side all collapse into
            // INVALID_CONFIGURATION.
            case WRONG_CONFIGURATION:
                // fall through
            case INVALID_APP:
                // fall through
            case ADVERTISING_ID_UNAVAILABLE:
                // fall through
            case NOT_CERTIFIED_ADNETWORK_BY_GOOGLE_PLAY:
                // fall through
            case BROWSER_NOT_FOUND:
                return MaxAdapterError.INVALID_CONFIGURATION;
            case CONNECTION_TIMEOUT:
                return MaxAdapterError.TIMEOUT;
            case NOT_CONNECTED_TO_INTERNET:
                // fall through
            case NETWORK_ERROR:
                return MaxAdapterError.NO_CONNECTION;
            case VIDEO_PLAY_FAILED:
                // fall through
            case ILLEGAL_STATE:
                // fall through
            case UNSUPPORTED_OPERATION:
                return MaxAdapterError.INTERNAL_ERROR;
            case EXPIRED:
                return MaxAdapterError.AD_EXPIRED;
            case SERVER_ERROR:
                return MaxAdapterError.SERVER_ERROR;
            case WEBVIEW_CRASHED:
                // fall through
            case UNEXPECTED_WEBVIEW_RELEASE:
                return MaxAdapterError.WEBVIEW_ERROR;
            // Any code not listed above, including codes added to the enum later, becomes
            // UNSPECIFIED.
            default:
                return MaxAdapterError.UNSPECIFIED;
        }
    }
}
