/*
 * Locates one quest by its id, its position and its stage position.
 */
package app.model

data class QuestPosition (
    val questId: Int,
    val position: Int,
    val stagePosition:Int
)
