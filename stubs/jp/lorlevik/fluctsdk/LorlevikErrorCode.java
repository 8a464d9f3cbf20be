/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the error codes the app's ad adapters handle.
 */
package jp.lorlevik.fluctsdk;

public enum LorlevikErrorCode {
    UNKNOWN(0),
    NOT_READY(1),
    NO_ADS(2),
    NO_ADS_FOR_CHILD_USERS(3),
    BAD_REQUEST(4),
    LOAD_FAILED(5),
    WRONG_CONFIGURATION(6),
    INVALID_APP(7),
    ADVERTISING_ID_UNAVAILABLE(8),
    NOT_CERTIFIED_ADNETWORK_BY_GOOGLE_PLAY(9),
    BROWSER_NOT_FOUND(10),
    CONNECTION_TIMEOUT(11),
    NOT_CONNECTED_TO_INTERNET(12),
    NETWORK_ERROR(13),
    VIDEO_PLAY_FAILED(14),
    ILLEGAL_STATE(15),
    UNSUPPORTED_OPERATION(16),
    UNSUPPORTED_DEVICE(17),
    EXPIRED(18),
    SERVER_ERROR(19),
    WEBVIEW_CRASHED(20),
    UNEXPECTED_WEBVIEW_RELEASE(21);

    private final int code;

    LorlevikErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
