package toppage

import android.view.View
import model.NoticeMessage
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment

/**
 * A tap on the notice bar of the manga top page: the notice opens (the server is told of the tap).
 */
class NoticeClickListener(
    val fragment: MangaTopPageFragment,
    val notice: NoticeMessage,
    val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.presenter.onNotificationClicked(notice.messageId, notice.linkUrl)
    }
}
