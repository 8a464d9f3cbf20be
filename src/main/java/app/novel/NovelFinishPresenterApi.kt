package app.novel

/** What the branch novel finish screen asks of its presenter besides the screen contract. */
interface NovelFinishPresenterApi {
    /** Opens the story with [storyId] (-1 when there is none to open). */
    fun openStory(storyId: Int)
}
