package callbacks

import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment

/**
 * The daily bonus icon of the novel top page: kind 0 is the tap on it, which opens the bonus
 * dialog; kind 1 ends the short pause after an open, during which taps are ignored.
 */
class TopPageClickListener(
    val fragment: NovelTopPageFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.showBonusDialog()
            else -> fragment.bonusLoading = false
        }
    }
}
