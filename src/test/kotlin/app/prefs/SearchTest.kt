package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * B2 Search: the suggestions page (GET search_page, the repository's getStoryConfig) and a keyword
 * search (GET stories/search; its presenters are missing, so the endpoint is called as the repository
 * calls its neighbours, with the app's collections mapper).
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private fun signIn() {
        val repository = AppRepository()
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
    }

    private fun search(words: String): List<Int> {
        val client = StoryApiClient()
        return client.api().getSearchingStories("3.80.1", "Token " + client.userSession().getToken(), words, "1")
            .map(DtoMapper.storyCollectionsMapper).blockingGet().flatMap { it.stories }.map { it.id }
    }

    @Test
    fun suggestionsPageShowsRecommendationsAndGenres() {
        signIn()
        val page = StoryApiClient().getStoryConfig().blockingGet()
        assertEquals(listOf(107, 101, 105), page.recommendStories.stories.map { it.id })
        assertEquals(5, page.genres.size)
    }

    @Test
    fun aKeywordFindsItsStory() {
        signIn()
        assertEquals(listOf(103), search("lantern"))
    }

    @Test
    fun anAuthorNameFindsTheirStories() {
        signIn()
        assertEquals(listOf(101, 102), search("Sorano"))
    }
}
