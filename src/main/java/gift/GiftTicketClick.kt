package gift

import android.view.View
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment

/**
 * The icon at the top of the novel top page: like the manga page's, it opens the new stories.
 */
class GiftTicketClick(
    val fragment: NovelTopPageFragment,
    val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.openNewStories()
    }
}
