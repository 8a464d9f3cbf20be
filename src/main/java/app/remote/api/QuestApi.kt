package app.remote.api

import io.reactivex.Single
import vn.braronex.app.peep.api.dto.BonusUserResponseDTO
import vn.braronex.app.peep.api.dto.GetAllBonusDTO
import vn.braronex.app.peep.api.entity.Quest

interface QuestApi {
    /**
     * status is a plain String rather than a typed value, so it is not checked when compiled.
     */
    fun listQuests(status: String): Single<List<Quest>>
    /**
     * The result type is Unit, so this call returns no quest detail.
     */
    fun getQuestDetail(questId: Int): Single<Unit>
    fun listActiveQuests(): Single<List<Quest>>
    fun getAllBonus(completedCount: GetAllBonusDTO): Single<Any>
    /**
     * Takes the whole Quest rather than its id.
     */
    fun completeQuest(quest: Quest): Single<BonusUserResponseDTO>

    // Members the Java callbacks call
    /** The quests in progress (the name ResultLambda kind 7 asks for [listActiveQuests] by). */
    fun fetchQuests(): Single<List<Quest>> = listActiveQuests()
}
