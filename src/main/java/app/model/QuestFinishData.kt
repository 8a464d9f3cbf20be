/*
 * Pairs a tab position with a mutable list of quest positions.
 */
package app.model

data class QuestFinishData (
    val tabPosition:Int,
    val quests: MutableList<QuestPosition>
)
