package branch

import app.mvp.View2

/** A branch story's cover page, which shows the story's chapter list. */
interface BranchCoverView : View2 {
    /** Shows the chapter list again, after the story was loaded anew. */
    fun refreshChapterList()
}
