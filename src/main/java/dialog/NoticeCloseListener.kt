package dialog

import android.view.View
import model.NoticeMessage
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment

/**
 * The close button of the notice bar of the manga top page: the bar goes away and the server is
 * told, so the notice is not shown again.
 */
class NoticeCloseListener(
    val fragment: MangaTopPageFragment,
    val notice: NoticeMessage,
    val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.presenter.loadSearchResult(notice.messageId)
    }
}
