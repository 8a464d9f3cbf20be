package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Base of the workers that load one ad network's native, rectangle or banner ad
 * (LightAdWorker_6018, and through NativeAdWorker the native and banner workers). The host creates
 * a worker by class name and calls init with the activity, the network's parameters and a
 * listener; init runs initWorker. The host then calls preload, and play once isPrepared. The
 * worker reports to the listener: its load (with the ad's info) or load failure, the start and the
 * end of the ad's video, clicks, and that its view became viewable after the network counted an
 * impression.
 */
public abstract class LightAdWorker {

    public interface Listener {
        void onLoadSuccess(LightAdWorker worker, AdfurikunNativeAdInfo adInfo);

        void onLoadFail(LightAdWorker worker, AdfurikunMovieError error);

        void onStart(LightAdWorker worker);

        void onFinish(LightAdWorker worker, boolean isSuccess);

        void onClick(LightAdWorker worker);

        void onViewable(LightAdWorker worker);
    }

    /**
     * How often the viewable checker looks at the ad view.
     */
    private static final long VIEWABLE_CHECK_INTERVAL_MS = 200L;

    protected Activity mActivity;
    protected Bundle mWorkerParams;
    protected boolean mIsTestMode;
    private boolean mIsNativeAd;
    private Listener mListener;
    private String mPackageName;
    private boolean mIsReplayed;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mViewableChecker;

    /**
     * isNativeAd: the host shows the ad as a native ad (otherwise as a rectangle).
     */
    public void init(Activity activity, Bundle workerParams, boolean isTestMode, boolean isNativeAd,
            Listener listener) {
        mActivity = activity;
        mWorkerParams = workerParams;
        mIsTestMode = isTestMode;
        mIsNativeAd = isNativeAd;
        mListener = listener;
        initWorker();
    }

    public abstract String getAdNetworkKey();

    public abstract String getAdNetworkName();

    public abstract boolean isEnable();

    public abstract boolean isProvideTestMode();

    public abstract boolean isPrepared();

    public abstract void initWorker();

    public abstract void preload();

    public abstract void play();

    public abstract void changeAdSize(int width, int height);

    public abstract View getAdView();

    /**
     * The view of a native ad, for the workers that build one; null here.
     */
    public View getNativeAdView() {
        return null;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        stopViewableChecker();
        mViewableChecker = null;
        mListener = null;
        mActivity = null;
    }

    /**
     * True when the ad network's SDK (the class className) is in the app.
     */
    protected boolean isEnable(String adNetworkKey, String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            LogUtil.debug_e("adfurikun", adNetworkKey + ": " + className + " is not found");
            return false;
        }
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Bundle getExtras() {
        return mWorkerParams;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    /**
     * Set once the network replays the ad; the start and end of a replay are not reported.
     */
    public boolean isReplayed() {
        return mIsReplayed;
    }

    public void setReplayed(boolean isReplayed) {
        mIsReplayed = isReplayed;
    }

    public boolean isNativeAd() {
        return mIsNativeAd;
    }

    protected String logTag() {
        return getAdNetworkKey();
    }

    protected void notifyLoadSuccess(AdfurikunNativeAdInfo adInfo) {
        if (mListener != null) {
            mListener.onLoadSuccess(this, adInfo);
        }
    }

    protected void notifyLoadFail(AdfurikunMovieError error) {
        if (mListener != null) {
            mListener.onLoadFail(this, error);
        }
    }

    /**
     * adNetworkErrorCode: the ad network's own error code, written to the log.
     */
    protected void notifyLoadFail(AdfurikunMovieError error, int adNetworkErrorCode) {
        LogUtil.debug_e("adfurikun", logTag() + ": load failed. adNetworkErrorCode=" + adNetworkErrorCode);
        notifyLoadFail(error);
    }

    protected void notifyStart() {
        if (mListener != null) {
            mListener.onStart(this);
        }
    }

    protected void notifyFinish(boolean isSuccess) {
        if (mListener != null) {
            mListener.onFinish(this, isSuccess);
        }
    }

    protected void notifyClick() {
        if (mListener != null) {
            mListener.onClick(this);
        }
    }

    /**
     * Starts watching the ad view (getAdView) on the main thread: once at least half of it is on
     * screen, the listener hears onViewable, once. A worker without a view counts as viewable at
     * once. A new call replaces the watch that runs.
     */
    protected void createViewableChecker() {
        stopViewableChecker();
        mViewableChecker = new Runnable() {
            @Override
            public void run() {
                View view = getAdView();
                if (view == null || isViewable(view)) {
                    mViewableChecker = null;
                    if (mListener != null) {
                        mListener.onViewable(LightAdWorker.this);
                    }
                } else {
                    mHandler.postDelayed(this, VIEWABLE_CHECK_INTERVAL_MS);
                }
            }
        };
        startViewableChecker();
    }

    protected void startViewableChecker() {
        if (mViewableChecker != null) {
            mHandler.removeCallbacks(mViewableChecker);
            mHandler.post(mViewableChecker);
        }
    }

    protected void stopViewableChecker() {
        if (mViewableChecker != null) {
            mHandler.removeCallbacks(mViewableChecker);
        }
    }

    private static boolean isViewable(View view) {
        Rect rect = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(rect)
                && 2L * rect.width() * rect.height() >= (long) view.getWidth() * view.getHeight();
    }
}
