package vn.braronex.app.peep.screen.toppage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

/**
 * The sub menu of a top page: new stories, quests (or ads), gift tickets (or hot stories) and
 * ranking, with the badges of quests and tickets.
 */
class TopPageSubMenuViewHolder(view: View, @JvmField val callback: TopPageCallback) : RecyclerView.ViewHolder(view) {

    lateinit var vRoot: View
    lateinit var vLayoutNewStories: View
    lateinit var vLayoutQuest: View
    lateinit var vLayoutGiftTicket: View
    lateinit var vLayoutRanking: View
    lateinit var vQuest: ImageView
    lateinit var vFreeCampaign: ImageView
    lateinit var vTextQuest: TextView
    lateinit var vTextFreeCampaign: TextView
    lateinit var vBadgeQuest: ImageView
    lateinit var vBadgeCommercial: ImageView
    lateinit var vBadgeNewUpdate: ImageView
    lateinit var vNumTicket: TextView
    lateinit var vNumQuest: TextView

    init {
        ButterKnife.bind(this, view)
    }

    /** The quest badge shows the number of quests to claim. */
    fun updateQuestBadge(isShow: Boolean, total: Int) {
        vBadgeQuest.visibility = if (isShow) View.VISIBLE else View.GONE
        vNumQuest.visibility = if (isShow && total > 0) View.VISIBLE else View.GONE
        vNumQuest.text = total.toString()
    }

    /** The ticket badge shows the number of gift and gacha tickets. */
    fun updateTicketBadge(isShow: Boolean, total: Int) {
        vBadgeCommercial.visibility = if (isShow) View.VISIBLE else View.GONE
        vNumTicket.visibility = if (isShow && total > 0) View.VISIBLE else View.GONE
        vNumTicket.text = total.toString()
    }

    fun onClickNewStories() {
        callback.openQuestReward()
    }

    fun onClickQuest() {
        callback.openLeaderboard()
    }

    fun onClickFreeGachaCampaign() {
        callback.openRankingTab()
    }

    fun onClickRanking() {
        callback.openPopularTab()
    }
}
