package novelaction

/**
 * Host of the novel reader: messages of the reader are shown by the host.
 */
interface NovelChapterListener {
    fun showMessage(message: String)
}
