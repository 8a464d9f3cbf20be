package gift

import android.view.View
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment

/**
 * The search icon at the top of the novel top page: the tap is tracked and the home screen's
 * search page opens.
 */
class GiftTicketClick(
    val fragment: NovelTopPageFragment,
    val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.presenter.onSearchClicked()
        fragment.openSearchTab()
    }
}
