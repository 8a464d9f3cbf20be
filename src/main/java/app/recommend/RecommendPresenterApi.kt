package app.recommend

import vn.braronex.app.peep.api.entity.DetailAdvertisement

/** The recommendation screen's presenter, as a tap on an advertisement sees it. */
interface RecommendPresenterApi {
    fun onAdvertisementClick(advertisement: DetailAdvertisement)
}
