package pulldown

/**
 * The screen holding a branch cover (ReadingStoryActivity): told to pull the reading page down
 * over the cover once a chapter was opened.
 */
interface OnPullDownListener {
    fun onPullDown()
}
