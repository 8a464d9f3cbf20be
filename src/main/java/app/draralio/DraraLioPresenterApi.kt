package app.draralio

/** What the branch chat finish screen asks of its presenter besides the screen contract. */
interface DraraLioPresenterApi {
    /** Opens the story with [storyId] (-1 when there is none to open). */
    fun openStory(storyId: Int)
}
