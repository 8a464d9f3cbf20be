package posts

/** The posts page's presenter as the page's retry sees it. */
interface PostPresenter {
    /** Loads the posts; [refresh] starts again from the first page. */
    fun loadPosts(refresh: Boolean)
}
