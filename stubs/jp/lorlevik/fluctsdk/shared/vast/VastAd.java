/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * a parsed VAST ad, holding only what the player reads: the error URLs and the offset tracking
 * events of its linear creative.
 */
package jp.lorlevik.fluctsdk.shared.vast;

import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.shared.vast.models.VastHasOffsetTracking;

public class VastAd {
    public final List<String> errors;
    private final List<VastHasOffsetTracking> offsetTrackings;

    public VastAd(List<String> errors, List<VastHasOffsetTracking> offsetTrackings) {
        this.errors = errors;
        this.offsetTrackings = offsetTrackings;
    }

    /** The offset tracking events of the given event name ("progress", "timeSpentViewing"), in order. */
    public List<VastHasOffsetTracking> getOffsetTrackingEventUris(String event) {
        List<VastHasOffsetTracking> result = new ArrayList<>();
        for (VastHasOffsetTracking tracking : offsetTrackings) {
            if (tracking.event.equals(event)) {
                result.add(tracking);
            }
        }
        return result;
    }
}
