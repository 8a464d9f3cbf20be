package pullup

/**
 * Host of a reader page: a pull up on the reader goes back to the story's cover.
 */
interface PullUpListener {
    fun onPullUp()
}
