package vn.braronex.app.peep.screen.quest

/** Which quests the list shows, as picked in the status dialog. */
enum class QuestFilter { ALL, ALL_CURRENT_STAGE, ACHIEVED, INACHIEVABLE_INCOMPLETE, RECEIVED }
