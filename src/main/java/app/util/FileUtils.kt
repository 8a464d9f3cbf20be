package app.util

import java.io.File

object FileUtils {

    /**
     * Deletes a file, or a folder with everything in it.
     */
    fun delete(file: File): Boolean = file.deleteRecursively()
}
