/*
 * Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk): not the real SDK;
 * the playback callbacks of a media view (never reported here: nothing plays).
 */
package com.facebook.ads;

public interface MediaViewListener {
    void onVolumeChange(MediaView mediaView, float volume);

    void onPlay(MediaView mediaView);

    void onComplete(MediaView mediaView);

    void onFullscreenBackground(MediaView mediaView);

    void onPause(MediaView mediaView);

    void onExitFullscreen(MediaView mediaView);

    void onFullscreenForeground(MediaView mediaView);

    void onEnterFullscreen(MediaView mediaView);
}
