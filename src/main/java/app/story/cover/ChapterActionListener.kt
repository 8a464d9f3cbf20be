/*
 * Notified when a chapter is opened and when it is closed.
 */
package app.story.cover

interface ChapterActionListener {
    fun onChapterOpened()
    fun onChapterClosed()
}
