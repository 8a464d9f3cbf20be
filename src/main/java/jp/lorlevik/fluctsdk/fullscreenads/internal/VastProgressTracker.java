/*
 * Turns periodic readings of a playback position into one-shot VAST progress events. The
 * constructor fixes five quartile offsets from the duration, and addCustomProgress adds extra
 * offset and URI pairs. After start(), each poll reads the position from the VideoPlayer,
 * re-queues itself through the Dispatcher, fires every custom offset reached in one batch and at
 * most one quartile, and sends all callbacks through the Dispatcher too. stop() only raises a flag
 * that makes queued polls return, so events already reached stay consumed across a stop and a
 * later start.
 */
package jp.lorlevik.fluctsdk.fullscreenads.internal;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * VastAdのProgressイベントを操作するためのクラス
 * <p>
 * インスタンス生成時に、再生時間をもとにイベントの発火タイミングを決める
 */
public class VastProgressTracker {

    /**
     * VastProgressTrackerイベントのConsumerが自動的に受け取れるイベント群
     */
    public interface Listener {

        void videoViewReachedFirstQuartile();

        void videoViewReachedMidpoint();

        void videoViewReachedThirdQuartile();

        void videoViewReachedComplete();

        /**
         * カスタムオフセットに達したことの通知
         *
         * @param urls 利用する URL 一覧
         */
        void videoViewReachedProgressOffset(@NonNull List<String> urls);

        void videoViewStarted();
    }

    /**
     * VastProgressTrackerによってWrapされる動画クラス
     */
    public interface VideoPlayer {

        /**
         * 現在の再生ポジションを返す
         *
         * @return ビデオの再生ポイント
         */
        long getCurrentPosition();
    }

    /**
     * The tracker has no timer of its own: both the next poll and every listener callback go
     * through dispatch, so the implementation decides the polling rate and the thread.
     */
    public interface Dispatcher {

        void dispatch(Runnable runnable);
    }

    /**
     * QuartileのListener
     */
    @NonNull
    private final Listener listener;

    /**
     * プレイヤー
     */
    @NonNull
    private final VastProgressTracker.VideoPlayer videoPlayer;

    /**
     * 持っているプレイヤーに適切な頻度ごとにupdateメソッド
     */
    @NonNull
    private final VastProgressTracker.Dispatcher dispatcher;

    /**
     * 再生中の定期的なイベントプロセス
     */
    @NonNull
    private final List<VastProgressTracker.QuartileHolder> quartileList;

    /**
     * カスタムProgressのリスト
     */
    @NonNull
    private final List<CustomProgressHolder> customProgressHolderList;

    /**
     * 監視の強制停止フラグ
     */
    private boolean forceStop;


    /**
     * 動画のQuartileを通知する時の情報の保持
     */
    public static class QuartileHolder {

        /**
         * クォーター
         */
        private final long offset;

        /**
         * オフセット値を超えた時に発生させるイベント
         */
        private final Runnable callback;

        public QuartileHolder(long offset, Runnable callback) {
            this.offset = offset;
            this.callback = callback;
        }
    }

    /**
     * カスタムオフセットの保持
     */
    public static class CustomProgressHolder {

        /**
         * オフセット値
         */
        private final long offset;

        /**
         * ビーコンのURL
         */
        private final String uri;

        public CustomProgressHolder(long offset, String uri) {
            this.offset = offset;
            this.uri = uri;
        }
    }

    /**
     * Each offset is the fraction times the duration, truncated by the long cast. A duration of
     * 10001 gives 0, 2500, 5000, 7500 and 10001. The list is built in ascending order, because
     * each poll checks only its head.
     */
    public VastProgressTracker(Listener listener,
            VideoPlayer videoPlayer,
            Dispatcher dispatcher,
            long duration) {
        customProgressHolderList = new ArrayList<>();
        forceStop = false;

        this.listener = listener;
        this.videoPlayer = videoPlayer;
        this.dispatcher = dispatcher;

        quartileList = new ArrayList<>();
        quartileList.add(new QuartileHolder(0,
                new Runnable() {
                    @Override
                    public void run() {
                        listener.videoViewStarted();
                    }
        }));
        quartileList.add(new QuartileHolder((long) (0.25 * duration),
                new Runnable() {
                    @Override
                    public void run() {
                        listener.videoViewReachedFirstQuartile();
                    }
        }));
        quartileList.add(new QuartileHolder((long) (0.5 * duration),
                new Runnable() {
                    @Override
                    public void run() {
                        listener.videoViewReachedMidpoint();
                    }
        }));
        quartileList.add(new QuartileHolder((long) (0.75 * duration),
                new Runnable() {
                    @Override
                    public void run() {
                        listener.videoViewReachedThirdQuartile();
                    }
        }));
        quartileList.add(new QuartileHolder(duration,
                new Runnable() {
                    @Override
                    public void run() {
                        listener.videoViewReachedComplete();
                    }
        }));
    }

    /**
     * 動画再生時間を一定周期で監視するメソッド
     */
    private void dispatcherUpdate() {
        // forceStop is checked before the position is read, so a poll queued before stop() ends
        // without touching the player and without queuing another.
        if (forceStop) {
            return;
        }

        dispatcherUpdate(videoPlayer.getCurrentPosition());
    }

    /**
     * カスタムオフセット地点に達している場合イベントの情報を返す
     *
     * @param currentPosition 動画の位置
     */
    private void handleCustomProgressTracking(long currentPosition) {
        // Every entry at or below the position is removed and collected, so each fires once. With
        // offsets 3000, 6000 and 9000 at position 7000, the first two URIs go out in one list and
        // 9000 stays pending. Unlike the quartiles, this comparison includes equality.
        final ListIterator<CustomProgressHolder> iterator = customProgressHolderList.listIterator();

        final List<String> triggeredList = new ArrayList<>();
        while (iterator.hasNext()) {
            CustomProgressHolder customProgressHolder = iterator.next();
            if (customProgressHolder.offset <= currentPosition) {
                triggeredList.add(customProgressHolder.uri);

                iterator.remove();
            }
        }

        // No callback is dispatched on a poll where no offset was reached.
        if (triggeredList.size() > 0) {
            dispatcher.dispatch(new Runnable() {
                @Override
                public void run() {
                    listener.videoViewReachedProgressOffset(triggeredList);
                }
            });
        }
    }

    /**
     * カスタムオフセットを管理するポインターを追加するメソッド
     */
    public void addCustomProgress(long offset, String uri) {
        // Entries are kept unsorted and duplicates are allowed. An entry whose offset is already
        // passed fires on the next poll. Offsets are compared directly with the player position,
        // so they must use the same unit.
        customProgressHolderList.add(new CustomProgressHolder(offset, uri));
    }

    /**
     * 指定の再生位置で各イベントの発火を判定する
     */
    @VisibleForTesting
    public void dispatcherUpdate(long position) {
        if (forceStop) {
            return;
        }

        // Once the complete quartile has fired, the list is empty and polling stops without
        // re-queuing. Custom entries that are still unreached are then never sent.
        if (quartileList.size() == 0) {
            return;
        }

        // Each poll queues the next one before it handles its events. This keeps polling alive
        // until stop() or until the quartile list empties.
        dispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                dispatcherUpdate();
            }
        });

        handleCustomProgressTracking(position);

        QuartileHolder quartile = quartileList.get(0);
        // The position must be strictly past the offset, so "started" fires only after position 0.
        // The last quartile (complete) also fires when the position equals the duration.
        // At most one quartile fires per poll, so a jump past several reports them in order over
        // the following polls.
        if (quartile.offset < position
                || (quartileList.size() == 1 && quartile.offset == position)) {
            quartileList.remove(0);

            // The quartile is removed before its callback is dispatched, so it cannot fire twice
            // even if the next poll runs before the callback.
            dispatcher.dispatch(quartile.callback);
        }
    }

    /**
     * 再生位置の監視を開始するメソッド
     */
    public void start() {
        // Clears the flag and queues the first poll. The remaining quartiles and custom entries
        // are left as they were, so monitoring resumes where it stopped.
        forceStop = false;
        dispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                dispatcherUpdate();
            }
        });
    }

    /**
     * 再生位置の監視を停止するメソッド
     */
    public void stop() {
        // Only raises the flag. Polls that are already queued return at their check without
        // re-queuing, which ends the polling chain.
        forceStop = true;
    }
}
