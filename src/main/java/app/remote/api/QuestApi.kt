package app.remote.api

import lh.s_2
import vn.braronex.app.peep.api.dto.BonusUserResponseDTO
import vn.braronex.app.peep.api.dto.GetAllBonusDTO
import vn.braronex.app.peep.api.entity.Quest

interface QuestApi {
    /**
     * status is a plain String rather than a typed value, so it is not checked when compiled.
     */
    fun listQuests(status: String): s_2<List<Quest>>
    /**
     * The result type is Unit, so this call returns no quest detail.
     */
    fun getQuestDetail(questId: Int): s_2<Unit>
    fun listActiveQuests(): s_2<List<Quest>>
    fun getAllBonus(completedCount: GetAllBonusDTO): s_2<Any>
    /**
     * Takes the whole Quest rather than its id.
     */
    fun completeQuest(quest: Quest): s_2<BonusUserResponseDTO>
}
