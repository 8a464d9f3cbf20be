package downloadsoundmvp

import android.content.Intent
import app.mvp.Presenter

interface DownloadSoundPresenter : Presenter<DownloadSoundView> {
    /** Starts downloading the sounds of the "chapter" extra, or of the novel chapter held for it. */
    fun handleIntent(intent: Intent)

    fun cancelDownload()
}
