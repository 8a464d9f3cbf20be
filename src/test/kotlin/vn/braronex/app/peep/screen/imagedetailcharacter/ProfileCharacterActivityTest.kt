/*
 * Builds ProfileCharacterActivity with the extras the reading screen passes and checks the profile
 * texts it shows. @Before resets the stored session, clears the user info and stores a fresh
 * account, so the story API calls run for a registered user. open loads the chapter, takes the
 * character of one balloon, and passes an empty character list, so the profile shown has to come
 * from the story's characters.
 */
package vn.braronex.app.peep.screen.imagedetailcharacter

import android.content.Intent
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.braronex.app.peep.api.entity.StoryCharacter
import testsupport.Sessions

/**
 * D14 Character profile: the profile of a balloon's character, loaded from the story's characters
 * (GET stories/{id}/characters, or choice_stories/{uuid}/characters for a branch story).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileCharacterActivityTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        // Clearing the stored user info before updateAccount means the account fetched next is a
        // new one, not the previous test's.
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /** Opens the profile of balloon [index] of [chapterId] as ReadingNormalStoryFragment.showCharacterInfo does. */
    private fun open(chapterId: Int, index: Int, storyId: Int, storyUuid: String, groupUuid: String): ProfileCharacterActivity {
        // Throws IndexOutOfBoundsException if the chapter has fewer balloons than index + 1.
        val balloon = AppContainer.storyApi().getChapterDetailById(chapterId).blockingGet().balloons[index]
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileCharacterActivity::class.java)
            .putExtra("character", balloon.character).putExtra("story_id", storyId).putExtra("story_uuid", storyUuid)
            .putExtra("group_uuid", groupUuid).putExtra("list_character", ArrayList<StoryCharacter>())
        return Robolectric.buildActivity(ProfileCharacterActivity::class.java, intent).setup().get()
    }

    @Test
    fun aBalloonsCharacterProfileIsLoadedFromTheStory() {
        // A normal story: uuid st-101 and an empty group uuid.
        val activity = open(1011, 1, 101, "st-101", "")

        assertEquals("Unknown", activity.vName.text.toString())
        assertEquals("The other side of the chat", activity.vDes1.text.toString())
    }

    @Test
    fun aBranchStorysCharacterIsLoadedByTheStoryUuid() {
        // A branch story: a cs- story uuid and a non-empty group uuid.
        val activity = open(1021, 0, 102, "cs-102", "grp-102")

        assertEquals("Nana", activity.vName.text.toString())
        assertEquals("Keeps a diary", activity.vDes2.text.toString())
    }
}
