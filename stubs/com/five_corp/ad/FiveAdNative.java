/*
 * Stand-in for the FiveAd SDK (com.five_corp.ad): not the real SDK;
 * a native ad (the app reaches most of it by reflection, by these names). Loading always succeeds
 * with a blank ad: no texts, no images.
 */
package com.five_corp.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * The state stays LOADING until the posted callback sets LOADED; getCreativeType then reports
 * IMAGE though nothing is shown, the icon loaders pass a null bitmap, the sound flag is only
 * stored and onFiveAdError is never called.
 */
public class FiveAdNative implements FiveAdInterface {
    private final String slotId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private FiveAdListener listener;
    private FiveAdState state = FiveAdState.NOT_LOADED;
    private String fiveAdTag = "";
    private boolean soundEnabled;

    public FiveAdNative(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    public FiveAdListener getListener() {
        return listener;
    }

    public void loadAdAsync() {
        state = FiveAdState.LOADING;
        main.post(() -> {
            state = FiveAdState.LOADED;
            if (listener != null) {
                listener.onFiveAdLoad(this);
            }
        });
    }

    @Override
    public String getSlotId() {
        return slotId;
    }

    @Override
    public FiveAdState getState() {
        return state;
    }

    public CreativeType getCreativeType() {
        return state == FiveAdState.LOADED ? CreativeType.IMAGE : CreativeType.NOT_LOADED;
    }

    public String getFiveAdTag() {
        return fiveAdTag;
    }

    public void setFiveAdTag(String fiveAdTag) {
        this.fiveAdTag = fiveAdTag;
    }

    public void enableSound(boolean enabled) {
        soundEnabled = enabled;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public String getAdTitle() {
        return "";
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public String getDescriptionText() {
        return "";
    }

    public void loadIconImageAsync(LoadImageCallback callback) {
        main.post(() -> callback.onImageLoad(null));
    }

    public void loadInformationIconImageAsync(LoadImageCallback callback) {
        main.post(() -> callback.onImageLoad(null));
    }

    public interface LoadImageCallback {
        void onImageLoad(Bitmap bitmap);
    }
}
