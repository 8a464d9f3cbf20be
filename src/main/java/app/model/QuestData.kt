/*
 * Mutable quest state; both flags default to false, but totalQuest must always be supplied.
 */
package app.model

data class QuestData(
    var isShowQuest: Boolean = false,
    @JvmField var isShowBadgeQuest: Boolean = false,
    @JvmField var totalQuest: Int,
)
