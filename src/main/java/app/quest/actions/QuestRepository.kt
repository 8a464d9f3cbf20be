/*
 * Wraps the quest endpoints of kittenServiceValue, passing the literal "3.80.1" and a "Token "
 * header from tokenStore.token on each call. The two list methods turn the reply's quests into
 * Quest objects with DtoMappers.toQuest and return an empty list when quests is null.
 * getQuestDetail sends putQuest, and the bonus calls pass back the raw reply.
 */
package app.quest.actions

import app.peep.mapper.DtoMappers
import app.prefs.BaseSession
import app.prefs.token
import app.remote.api.QuestApi
import io.reactivex.Single
import vn.braronex.app.peep.api.dto.BonusUserResponseDTO
import vn.braronex.app.peep.api.dto.GetAllBonusDTO
import vn.braronex.app.peep.api.entity.Quest

class QuestRepository : BaseSession(), QuestApi {
  override fun listQuests(contentType: String): Single<List<Quest>> {
    return kittenServiceValue.getQuestByType(
        "3.80.1",
        "Token " + tokenStore.token,
        contentType
    )
        .map {
          it.quests?.map(DtoMappers::toQuest).orEmpty()
        }
  }

  override fun getQuestDetail(questId: Int): Single<Unit> {
    return kittenServiceValue.putQuest(
          "3.80.1",
          "Token " + tokenStore.token,
          questId
      )
  }


  override fun listActiveQuests(): Single<List<Quest>> {
    return kittenServiceValue.getQuests("3.80.1", "Token " + tokenStore.token)
        .map {
          it.quests?.map(DtoMappers::toQuest).orEmpty()
        }
  }

  override fun getAllBonus(data: GetAllBonusDTO): Single<Any> {
    return kittenServiceValue.receiveQuests("3.80.1", "Token " + tokenStore.token, data)
  }

  override fun completeQuest(quest: Quest): Single<BonusUserResponseDTO> {
    // Only the quest's id is sent.
    return kittenServiceValue.receiveQuest("3.80.1", "Token " + tokenStore.token, quest.id)
  }
}
