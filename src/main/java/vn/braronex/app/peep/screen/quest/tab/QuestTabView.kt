package vn.braronex.app.peep.screen.quest.tab

import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.screen.quest.QuestAdapter

/** The quest tab's presenter as its retry dialog calls it (QuestTabPresenter). */
interface QuestTabView {
    /** Claims [quest] again after a failed claim. */
    fun retryQuest(quest: Quest, position: Int, holder: QuestAdapter.ViewHolder)
}
