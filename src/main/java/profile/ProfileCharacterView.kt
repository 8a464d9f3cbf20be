package profile

import app.mvp.View2
import vn.braronex.app.peep.api.entity.StoryCharacter

/**
 * Full-screen profile of a story character.
 */
interface ProfileCharacterView : View2 {
    /** Shows [character]; null when the story has no character with the asked id. */
    fun showCharacter(character: StoryCharacter?)
}
