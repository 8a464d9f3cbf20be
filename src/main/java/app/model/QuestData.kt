package app.model

/**
 * Both flags default to false, so only totalQuest must be passed at construction.
 */
data class QuestData(
    var isShowQuest: Boolean = false,
    var isShowBadgeQuest: Boolean = false,
    var totalQuest: Int,
)
