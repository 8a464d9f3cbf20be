/*
 * Drives a supplied ExoPlayer instance for one VAST linear ad and turns its playback into
 * VAST-style callbacks on a Listener. The constructor attaches the player to the view at full
 * volume. prepare() checks that the player is untouched, then moves the state from INITIALIZED to
 * LOADED and builds a VastProgressTracker from the current duration and the ad's offset tracking
 * URIs. play() and pause() start and stop both the player and the tracker, whose quartile and
 * offset events are forwarded through progressListener. The end of playback moves the state to
 * ENDED, while a player error or release() tears everything down into RELEASED and drops the
 * player.
 */
package jp.lorlevik.fluctsdk.fullscreenads.internal;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;
import java.util.Locale;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.LorlevikUtils;
import jp.lorlevik.fluctsdk.shared.vast.ErrorContainer;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;
import jp.lorlevik.fluctsdk.shared.vast.models.VastHasOffsetTracking;

/**
 * VastAdのPlayer処理Wrapper
 */
class VastPlayer {

    private static final String TAG = "VastPlayer";

    /**
     * VastPlayerのListener
     */
    public interface Listener {

        /**
         * VastPlayerが準備完了されたことを通知
         */
        void vastPlayerBecameReady();

        /**
         * Player開始の通知
         */
        void vastPlayerStarted();

        /**
         * Player1/4地点に達したことの通知
         */
        void vastPlayerReachedFirstQuartile();

        /**
         * Playerが半地点に達したことの通知
         */
        void vastPlayerReachedMidpoint();

        /**
         * Playerが3/4地点に達したことの通知
         */
        void vastPlayerReachedThirdQuartile();

        /**
         * Playerが終了に達したことの通知
         */
        void vastPlayerReachedComplete();

        /**
         * Playerがカスタムオフセットに達したことの通知
         */
        void vastPlayerReachedProgressOffset(@NonNull List<String> urls);

        /**
         * Playerの再生が終了したことの通知
         */
        void vastPlayerEnded();

        /**
         * VastAdに発生したエラーの通知
         */
        void vastPlayerErrorOccurred(@NonNull ErrorContainer errorContainer,
                                     @NonNull List<String> vastErrorUrls);

        /**
         * Called by prepare() when the player has already been started, is loading or is past
         * position 0. In that case the state stays INITIALIZED and no tracker is built.
         */
        void vastPlayerFailedReady(Exception e);
    }

    /**
     * 描画対象
     */
    @NonNull
    private final PlayerView playerView;

    /**
     * 再生対象
     */
    private SimpleExoPlayer exoPlayer;

    /**
     * Only handed to the HandlerDispatcher of the progress tracker. VastPlayer itself never posts
     * to it.
     */
    @NonNull
    private final Handler handler;

    /**
     * リスナー
     */
    @NonNull
    private final VastPlayer.Listener listener;

    /**
     * VastAdデータ
     */
    @NonNull
    private final VastAd vastAd;

    /**
     * 各Progress情報の定期取得
     */
    @Nullable
    private VastProgressTracker progressTracker;

    /**
     * Progress情報のListener
     */
    @NonNull
    private final VastProgressTracker.Listener progressListener = new VastProgressTracker.Listener() {
        // Each callback only logs and forwards to the matching VastPlayer.Listener method. No
        // state of this class changes here.
        @Override
        public void videoViewStarted() {
            LorlevikInternalLog.d(TAG, "videoViewStarted");
            listener.vastPlayerStarted();
        }

        @Override
        public void videoViewReachedFirstQuartile() {
            LorlevikInternalLog.d(TAG, "videoViewReachedFirstQuartile");
            listener.vastPlayerReachedFirstQuartile();
        }

        @Override
        public void videoViewReachedMidpoint() {
            LorlevikInternalLog.d(TAG, "videoViewReachedMidpoint");
            listener.vastPlayerReachedMidpoint();
        }

        @Override
        public void videoViewReachedThirdQuartile() {
            LorlevikInternalLog.d(TAG, "videoViewReachedThirdQuartile");
            listener.vastPlayerReachedThirdQuartile();
        }

        @Override
        public void videoViewReachedComplete() {
            LorlevikInternalLog.d(TAG, "videoViewReachedComplete");
            listener.vastPlayerReachedComplete();
        }

        @Override
        public void videoViewReachedProgressOffset(@NonNull List<String> urls) {
            LorlevikInternalLog.d(TAG, "videoViewReachedProgressOffset");
            listener.vastPlayerReachedProgressOffset(urls);
        }
    };

    /**
     * Progress情報のPlayer Delegate
     */
    @NonNull
    private final VastProgressTracker.VideoPlayer progressVideoPlayerDelegate = () -> {
        // The tracker calls this on every poll. release() stops the tracker before nulling the
        // player, so a poll that is already queued returns at its forceStop check before it
        // reaches this throw.
        if (exoPlayer == null) {
            throw new IllegalStateException("Player already released");
        }
        return exoPlayer.getCurrentPosition();
    };

    /**
     * Each volume is passed straight to ExoPlayer setVolume: 0 is silent, 0.3 is 30% and 1 is full
     * volume.
     */
    public enum SoundState {
        OFF(0f),
        ON_DUCK(0.3f),
        ON_FULL(1f);

        private final float volume;

        SoundState(float volume) {
            this.volume = volume;
        }

        public float getVolume() {
            return volume;
        }
    }

    /**
     * prepare() moves the state from INITIALIZED to LOADED, the end of playback moves it from
     * LOADED to ENDED, and release() sets RELEASED from any state. play() and pause() act only in
     * LOADED.
     */
    public enum State {
        INITIALIZED,
        LOADED,
        ENDED,
        RELEASED,
    }

    /**
     * 現在の再生状態
     */
    @NonNull
    private State state = State.INITIALIZED;

    /**
     * プレーヤーのイベントリスナ
     */
    private final Player.Listener eventListener = new Player.Listener() {

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {

        }

        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

        }

        public void onAudioSessionIdChanged(int audioSessionId) {

        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        }

        @Override
        public void onEvents(Player player, Player.Events events) {

        }

        @Override
        public void onCues(List cues) {

        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

        }

        // The player is released first, so the state is already RELEASED when the listener hears
        // of the error, and later play() or pause() calls only log a warning. Every playback
        // failure maps to the same general linear error code, carrying the exception message and
        // the ad's error URLs.
        @Override
        public void onPlayerError(@NonNull PlaybackException e) {
            release();

            listener.vastPlayerErrorOccurred(new ErrorContainer(
                            ErrorContainer.Code.VAST_ERROR_GENERAL_LINEAR_ERROR,
                            e.getMessage()),
                    vastAd.errors);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        @Deprecated
        public void onLoadingChanged(boolean isLoading) {

        }

        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        public void onMetadata(Metadata metadata) {

        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady,
                                           @Player.PlayWhenReadyChangeReason int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {

        }

        @Override
        public void onPlaybackStateChanged(int state) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException e) {

        }

        // This callback is the only one here that changes state. STATE_ENDED goes to onEnded() and
        // skips the log line, while the other three known states are only logged.
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            String message;

            switch (playbackState) {
                case Player.STATE_IDLE:
                    message = "Video Idle";
                    break;
                case Player.STATE_BUFFERING:
                    message = "Video Buffering";
                    break;
                case Player.STATE_READY:
                    message = "Video Ready";
                    break;
                case Player.STATE_ENDED:
                    onEnded();
                    return;
                default:
                    // Any value outside the four player states throws inside the player's
                    // callback.
                    throw new IllegalStateException("Anomaly pattern detected!");
            }

            LorlevikInternalLog.d(TAG, message);
        }

        public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        @Deprecated
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition,
                                            @NonNull Player.PositionInfo newPosition,
                                            int reason) {

        }

        @Override
        public void onRenderedFirstFrame() {

        }

        @Override
        public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {

        }

        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

        }

        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

        }

        @Deprecated
        public void onSeekProcessed() {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
        }

        @Override
        public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
            LorlevikInternalLog.d(TAG,
                    String.format(Locale.ROOT,
                            "Timeline and/or manifest changed by reason of %d",
                            reason));
        }

        @Override
        public void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters
                                                              trackSelectionParameters) {

        }

        @Deprecated
        public void onTracksChanged(@NonNull TrackGroupArray trackGroups,
                                    @NonNull TrackSelectionArray trackSelections) {

        }

        @Override
        public void onTracksChanged(@NonNull Tracks tracksInfo) {
        }

        @Override
        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        }

        @Override
        public void onVolumeChanged(float volume) {

        }
    };

    /**
     * Only wires the player to the listener, the volume and the view. No readiness check happens
     * yet and the state stays INITIALIZED until prepare() succeeds.
     */
    public VastPlayer(@NonNull PlayerView playerView,
                      @NonNull SimpleExoPlayer exoPlayer,
                      @NonNull Handler handler,
                      @NonNull VastPlayer.Listener listener,
                      @NonNull VastAd vastAd) {
        this.playerView = playerView;
        this.exoPlayer = exoPlayer;
        this.handler = handler;
        this.listener = listener;
        this.vastAd = vastAd;

        // The listener is registered before anything else, so errors and the end of playback reach
        // this wrapper from the start. release() removes it again.
        this.exoPlayer.addListener(eventListener);

        setSoundState(SoundState.ON_FULL);
        this.playerView.setPlayer(this.exoPlayer);
    }

    /**
     * Refuses a player that has playWhenReady set, is still loading, or has a position above 0.
     * Each case is reported once through vastPlayerFailedReady and changes nothing. A second call
     * after a successful one does nothing, because onReady() acts only in INITIALIZED.
     */
    public void prepare() {
        if (exoPlayer.getPlayWhenReady()) {
            listener.vastPlayerFailedReady(
                    new IllegalArgumentException("Started player instance not allowed"));
            return;
        }

        if (exoPlayer.isLoading()) {
            listener.vastPlayerFailedReady(
                    new IllegalArgumentException("Uncompleted player instance not allowed"));
            return;
        }

        if (exoPlayer.getCurrentPosition() > 0) {
            listener.vastPlayerFailedReady(
                    new IllegalArgumentException("Started player instance not allowed"));
            return;
        }
        onReady();
    }

    /**
     * Progress情報の終始点を保持して、
     * それを自動でプログレス情報を時間帯ごとに埋める。
     */
    private void configureProgressTracker() {
        // The quartile offsets are fixed from the duration the player reports at this moment. For
        // example, 20000 ms gives offsets of 0, 5000, 10000, 15000 and 20000.
        progressTracker = new VastProgressTracker(
                progressListener,
                progressVideoPlayerDelegate,
                new HandlerDispatcher(handler),
                exoPlayer.getDuration());

        // URIs of both the "progress" and the "timeSpentViewing" event types are merged. Each
        // offset and URI pair becomes one custom progress entry that fires once.
        List<VastHasOffsetTracking> offsetTrackingEvents = LorlevikUtils.createList(
                vastAd.getOffsetTrackingEventUris("progress"),
                vastAd.getOffsetTrackingEventUris("timeSpentViewing"));
        for (VastHasOffsetTracking offsetTrackingEvent : offsetTrackingEvents) {
            progressTracker.addCustomProgress(
                    offsetTrackingEvent.offset, offsetTrackingEvent.uri);
        }
    }

    /**
     * 再生対象動画の再生完了時のイベント
     */
    private void onEnded() {
        // Only LOADED may end. An end that arrives before prepare() or after release() is logged
        // and ignored, and a repeated end is ignored because the state is already ENDED.
        if (state != State.LOADED) {
            LorlevikInternalLog.w(TAG,
                    String.format(Locale.ROOT,
                            "end is not permitted, current state is %s", state));
            return;
        }

        state = State.ENDED;
        listener.vastPlayerEnded();
    }

    /**
     * 再生対象動画の準備完了時のイベント
     */
    private void onReady() {
        // This guard means the tracker is built and vastPlayerBecameReady is sent at most once per
        // instance.
        if (state != State.INITIALIZED) {
            return;
        }

        state = State.LOADED;

        // The tracker is built before the listener is notified, so a play() call made from inside
        // vastPlayerBecameReady finds progressTracker set.
        configureProgressTracker();

        listener.vastPlayerBecameReady();
    }

    /**
     * Returns 0 once release() has dropped the player, instead of throwing as the tracker delegate
     * does.
     */
    public long getCurrentTime() {
        if (exoPlayer == null) {
            return 0;
        }
        return exoPlayer.getCurrentPosition();
    }

    public boolean isEnded() {
        return state == State.ENDED;
    }

    public boolean isReleased() {
        return state == State.RELEASED;
    }

    public void pause() {
        // LOADED is reached only through onReady(), which also creates progressTracker, so the
        // tracker is never null past this check.
        if (state != State.LOADED) {
            LorlevikInternalLog.w(TAG,
                    String.format(Locale.ROOT,
                            "pause is not permitted, current state is %s", state));
            return;
        }

        if (exoPlayer == null) {
            throw new IllegalStateException("Player already released");
        }

        exoPlayer.setPlayWhenReady(false);
        // Polling halts, but the fired quartiles and offsets stay consumed, so a later play()
        // continues from the next unreached event.
        progressTracker.stop();
    }

    public void play() {
        if (state != State.LOADED) {
            LorlevikInternalLog.w(TAG,
                    String.format(Locale.ROOT,
                            "play is not permitted, current state is %s", state));
            return;
        }

        if (exoPlayer == null) {
            throw new IllegalStateException("Player already released");
        }

        // Playback and polling restart together. start() clears the stop flag and queues a first
        // poll.
        exoPlayer.setPlayWhenReady(true);
        progressTracker.start();
    }

    /**
     * Safe to call in any state and more than once. The null checks mean a repeat call only sets
     * the state again and detaches the view.
     */
    public void release() {
        // RELEASED is set first, so an end callback or a play() or pause() that arrives during
        // teardown is rejected by the state checks.
        state = State.RELEASED;

        if (progressTracker != null) {
            // The tracker is stopped before the player is nulled, so the position delegate is not
            // read after release.
            progressTracker.stop();
        }

        playerView.setPlayer(null);

        if (exoPlayer != null) {
            exoPlayer.removeListener(eventListener);
            exoPlayer.release();
            // Clearing the reference is what getCurrentTime() and the delegate check to detect
            // release.
            exoPlayer = null;
        }
    }

    /**
     * The constructor calls this with ON_FULL. It writes the volume directly to the player and
     * does not check the state.
     */
    public void setSoundState(@NonNull SoundState soundState) {
        exoPlayer.setVolume(soundState.getVolume());
    }
}
