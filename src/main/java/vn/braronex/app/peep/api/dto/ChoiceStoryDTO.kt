/*
 * Wraps the nullable story that Gson reads from the "choice_story" key.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ChoiceStoryDTO(
    @SerializedName("choice_story")
    val choiceStory: StoryDTO?
)
