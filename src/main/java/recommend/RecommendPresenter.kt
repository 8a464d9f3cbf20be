package recommend

import android.os.Bundle
import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.Story

interface RecommendPresenter : Presenter<AdvertisementCallback> {
    /** Reads "chapter_id", "story" and "detail_advertisement" and shows the advertisement. */
    fun handleArguments(arguments: Bundle?)

    /** Adds the advertised story to My List, or asks before removing it. */
    fun toggleFavorite(detailAdvertisement: DetailAdvertisement)

    fun removeFavorite(story: Story?)

    fun readStory(detailAdvertisement: DetailAdvertisement)

    /** Opens the advertisement's [link] (a deeplink or a web page). */
    fun openAdvertisement(link: String)

    // Members the Java callbacks call
    /** Shows [detailAdvertisement] on the screen and reports its display. */
    fun showAdvertisement(detailAdvertisement: DetailAdvertisement)
}
