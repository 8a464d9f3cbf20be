/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * a VAST error: its VAST error code and a message.
 */
package jp.lorlevik.fluctsdk.shared.vast;

public class ErrorContainer {
    public final Code code;
    public final String message;

    public ErrorContainer(Code code, String message) {
        this.code = code;
        this.message = message;
    }

    public enum Code {
        VAST_ERROR_GENERAL_LINEAR_ERROR(400);

        public final int value;

        Code(int value) {
            this.value = value;
        }
    }
}
