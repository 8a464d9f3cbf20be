package app.util

import android.content.Context
import vn.braronex.app.peep.api.entity.DetailedChapter
import java.io.File

/**
 * The downloaded sound files of the chat chapters: each chapter's sounds lie in
 * sound/<chapter id>/ under the app's external files, named as at the end of their url.
 */
object SoundCache {

    private fun chapterDir(context: Context, chapterId: String): File =
        File(File(context.getExternalFilesDir(null), "sound"), chapterId)

    /** Where the sound at [url] of the chapter [chapterId] is kept. */
    @JvmStatic
    fun getSoundPath(context: Context, chapterId: String, url: String): String =
        File(chapterDir(context, chapterId), url.substringAfterLast('/')).absolutePath

    /** True when every sound effect and background music of [chapter] was downloaded. */
    @JvmStatic
    fun isCached(context: Context, chapter: DetailedChapter): Boolean {
        val chapterId = chapter.id.toString()
        return (chapter.soundEffects + chapter.backgroundMusic).all { File(getSoundPath(context, chapterId, it.url)).exists() }
    }

    /** Marks the chapter's sounds as used at [time], so the clean-up of old sounds spares them. */
    @JvmStatic
    fun saveCacheTime(context: Context, chapterId: String, time: Long) {
        chapterDir(context, chapterId).setLastModified(time)
    }

    /** Deletes a sound file, or a chapter's folder of sounds with all it holds. */
    @JvmStatic
    fun delete(file: File) {
        file.deleteRecursively()
    }
}
