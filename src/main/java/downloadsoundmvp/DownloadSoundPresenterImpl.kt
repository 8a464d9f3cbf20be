/*
 * Turns an intent into a list of sound addresses and a chapter id, then saves the files one by one
 * on a background thread, reporting a percent to the view on the main thread.
 */
package downloadsoundmvp

import android.content.Context
import android.content.Intent
import app.mvp.BasePresenter
import holder.ChapterHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import app.util.SoundCache
import vn.braronex.app.peep.api.ApiClient
import vn.braronex.app.peep.api.entity.DetailedChapter

/**
 * Downloads the sound files of a chapter into the chapter's sound folder (SoundCache, where the
 * readers play them from), one after the other; the progress is the share of files done. Files
 * already there are kept. The first failure ends the download with its message.
 */
class DownloadSoundPresenterImpl(context: Context) : BasePresenter<DownloadSoundView>(context), DownloadSoundPresenter {

    private var download: Disposable? = null

    override fun handleIntent(intent: Intent) {
        val chapter = intent.getParcelableExtra<DetailedChapter>("chapter")
        // The chapter extra's sound effects come first, then the held chapter's sound addresses,
        // else nothing.
        val urls = chapter?.soundEffects?.map { it.url } ?: ChapterHolder.chapter?.soundResourceUrls ?: emptyList()
        download(urls.filter { it.isNotEmpty() }.distinct(), (chapter?.id ?: ChapterHolder.chapter?.id).toString())
    }

    private fun download(urls: List<String>, chapterId: String) {
        // One save at a time, in order; after file i of n it emits (i+1)*100/n, e.g. 33, 66, 100
        // for three files, and an empty list emits 100 at once.
        download = Observable.fromIterable(urls.withIndex())
            .concatMap { (index, url) ->
                Observable.fromCallable {
                    save(url, File(SoundCache.getSoundPath(context, chapterId, url)))
                    (index + 1) * 100 / urls.size
                }
            }
            .defaultIfEmpty(100)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { percent -> view?.update(percent) },
                { error -> view?.finishWithError(error.message ?: "") }
            )
        disposables.add(download!!)
    }

    private fun save(url: String, file: File) {
        file.parentFile?.mkdirs()
        if (file.exists()) return
        val response = ApiClient.apiEndPoint.downloadFile(url).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            // A failed response, e.g. "HTTP 404", ends the whole chain through finishWithError.
            throw IOException("HTTP ${response.code()}")
        }
        // Writing to a .part file first means the final name, which the exists check above skips,
        // appears only after a full copy.
        val partial = File(file.parentFile, file.name + ".part")
        body.byteStream().use { input -> partial.outputStream().use { output -> input.copyTo(output) } }
        partial.renameTo(file)
    }

    override fun cancelDownload() {
        // Does nothing before a download has started.
        download?.dispose()
    }
}
