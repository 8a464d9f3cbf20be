/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * a VAST tracking event with an offset: its event name, the offset in milliseconds and the beacon
 * URL.
 */
package jp.lorlevik.fluctsdk.shared.vast.models;

public class VastHasOffsetTracking {
    public final String event;
    public final long offset;
    public final String uri;

    public VastHasOffsetTracking(String event, long offset, String uri) {
        this.event = event;
        this.offset = offset;
        this.uri = uri;
    }
}
