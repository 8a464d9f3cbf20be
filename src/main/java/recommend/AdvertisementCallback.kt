package recommend

import app.mvp.View2
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.Story

/**
 * The full-screen story advertisement shown after reading.
 */
interface AdvertisementCallback : View2 {
    /** [hideClose] hides the close button; [bought] shows the free count of a bought story. */
    fun showAdvertisement(detailAdvertisement: DetailAdvertisement, hideClose: Boolean, bought: Boolean)

    fun showFavoriteState(coverType: String?, favourite: Boolean)

    fun showAddFavouriteSuccess()

    fun showRemoveFavouriteDialog(story: Story?)

    fun showConnectionError()

    fun openDeeplink(deeplink: String)

    /** The advertisement as the Java dispatcher (LambdaDispatcher kind 26) hands it over, shown as the presenter shows a loaded one. */
    fun showAdvertisement(detailAdvertisement: DetailAdvertisement) =
        showAdvertisement(detailAdvertisement, false, detailAdvertisement.story.hasReadHistory)
}
