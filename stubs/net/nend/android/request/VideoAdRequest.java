/*
 * Stand-in for nend (net.nend.android:nend-sdk): not the real SDK;
 * the video ad request that ApiRequest builds.
 */
package net.nend.android.request;

import net.nend.android.base.AdRequest;

public class VideoAdRequest extends AdRequest {
    private VideoAdRequest() {
    }

    public static class Builder extends AdRequest.Builder<Builder> {
        @Override
        public VideoAdRequest build() {
            return new VideoAdRequest();
        }
    }
}
