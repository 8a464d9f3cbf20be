/*
 * Handles WebView download requests for EvreNixActivity by logging the URL, storing it on the
 * activity and requesting permission to write to external storage.
 */
package app.evrenix;

import android.webkit.DownloadListener;

import logging.Logger2;

import vn.braronex.app.peep.screen.evrenix.EvreNixActivity;

public final class EvreNixDownloadListener implements DownloadListener {
    public final EvreNixActivity activity;

    public EvreNixDownloadListener(EvreNixActivity evreNixActivity) {
        this.activity = evreNixActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        int defaultCode = EvreNixActivity.DEFAULT_CODE;
        Logger2.instance.debug("onDownloadStart " + url, new Object[0]);
        // The URL is stored on the activity before the permission request, so the activity still
        // holds it while the request is pending.
        this.activity.initialUrl = url;
        this.activity.checkAndRequestPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
