/*
 * Looks up DownloadSoundActivity's close button, download progress bar and continue-reading text
 * in a source view and stores them in the activity's fields. unbind clears them again. No click
 * handlers are attached here, so unbind only nulls fields.
 */
package vn.braronex.app.peep.screen.downloadsound;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class DownloadSoundActivity_ViewBinding implements Unbinder {
  public DownloadSoundActivity target;

  @UiThread
  public DownloadSoundActivity_ViewBinding(DownloadSoundActivity target, View source) {
    this.target = target;

    target.vClose = ButterKnifeUtils.findRequiredView(source, R.id.btn_close, "field 'vClose'");
    target.progressBar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.progress_download, "field 'progressBar'"), R.id.progress_download, "field 'progressBar'", ProgressBar.class);
    target.vContinueReading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_continue_reading, "field 'vContinueReading'"), R.id.tv_continue_reading, "field 'vContinueReading'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadSoundActivity target = this.target;
    // Reading target into a local before nulling the field makes a second unbind call throw
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vClose = null;
    target.progressBar = null;
    target.vContinueReading = null;
  }
}
