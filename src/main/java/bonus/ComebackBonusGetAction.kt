package bonus

import android.view.View
import vn.braronex.app.peep.view.LoginBonusComebackView

/**
 * The tap on today's item of the comeback login bonus board: the item shows as received and the
 * balance shows today's bonus added.
 */
class ComebackBonusGetAction(
    val bonusView: LoginBonusComebackView,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        bonusView.itemViews[bonusView.currentDay - 1].showState(false, null)
        val (amount, isStar) = bonusView.balance ?: return
        if (isStar) {
            bonusView.vStar.text = amount.toString()
        } else {
            bonusView.vTicket.text = amount.toString()
        }
    }
}
