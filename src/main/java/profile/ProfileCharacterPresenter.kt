package profile

import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.StoryCharacter

interface ProfileCharacterPresenter : Presenter<ProfileCharacterView> {
    /**
     * The character [characterId] of the story ([storyId], or [storyUuid] for a branch story),
     * taken from [listCharacter] when it is there, otherwise from the story's character list.
     */
    fun setStoryData(
        storyId: Int,
        storyUuid: String,
        groupUuid: String,
        characterId: Int,
        listCharacter: ArrayList<StoryCharacter>
    )
}
