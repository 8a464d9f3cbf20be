/*
 * Shows download progress for a sound and closes itself when the download is done, fails, or is
 * dismissed. onCreate hands the launching intent to the presenter, which reports back through
 * update with a percentage and through finishWithError with a message. Every exit goes through
 * closeScreen, which cancels the presenter's download before finishing and slides the screen out
 * downward. At exactly 100 percent, a 400 ms timer added to disposables closes the screen.
 */
package vn.braronex.app.peep.screen.downloadsound

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import downloadsoundmvp.DownloadSoundPresenter
import downloadsoundmvp.DownloadSoundPresenterImpl
import downloadsoundmvp.DownloadSoundView
import jp.peep.app.R
import vn.braronex.app.peep.mvp.MvpActivity
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DownloadSoundActivity : MvpActivity<DownloadSoundPresenter>(), DownloadSoundView {

    @BindView(R.id.btn_close)
    lateinit var vClose: View

    @BindView(R.id.progress_download)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.tv_continue_reading)
    lateinit var vContinueReading: TextView

    companion object {
        // The constant the Java dispatchers read.
        const val initMarker = 0
        /**
         * RESULT_FAILED is 0, the same value as Activity.RESULT_CANCELED. A caller can only tell a
         * failure from a plain cancel by reading the "message_error" extra.
         */
        const val RESULT_FAILED = 0
        // Read by the callbacks; carries nothing
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_download_sound
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun update(percent: Int) {
        // The percent is applied as given, so the ProgressBar's max sets the scale. Only an exact
        // 100 schedules the close.
        progressBar.progress = percent
        if (percent == 100) {
            // Close the screen shortly after the download has finished
            disposables.add(Observable.timer(400L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { closeScreen() })
        }
    }

    override fun finishWithError(message: String) {
        val intent = Intent()
        // The reason travels under "message_error" in the result intent.
        intent.putExtra("message_error", message)
        setResult(RESULT_FAILED, intent)
        closeScreen()
    }

    override fun setupPresenter() {
        installPresenter(DownloadSoundPresenterImpl(this))
    }

    override fun attachPresenter() {
        getPresenter().attachView(this)
    }

    override fun onBackPressed() {
        if (handleBackPressed()) return
        super.onBackPressed()
    }

    override fun setupViews() {
        // Both controls close the screen, so continuing to read also cancels any download still
        // running.
        vClose.setOnClickListener {
            closeScreen()
        }
        vContinueReading.setOnClickListener {
            closeScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives the launching intent on each creation, so a recreated activity
        // hands it over again.
        getPresenter().handleIntent(intent)
    }

    override fun closeScreen() {
        // Cancelling before finish means every exit path, the error path included, stops the
        // download.
        getPresenter().cancelDownload()
        finish()
        // no_anim keeps the screen underneath still while this one slides out to the bottom.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_bottom)
    }

    // The name the close click callback calls
    fun closeDownload() = closeScreen()
}
