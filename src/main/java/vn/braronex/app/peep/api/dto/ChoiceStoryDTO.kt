package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * choiceStory may be null; not a data class, so equality is by reference.
 */
class ChoiceStoryDTO(
    @b_2("choice_story")
    val choiceStory: StoryDTO?
)
