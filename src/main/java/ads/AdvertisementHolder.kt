package ads

import vn.braronex.app.peep.api.entity.DetailAdvertisement

/**
 * Keeps the detail advertisement last loaded for a screen; a newer one replaces it.
 */
open class AdvertisementHolder {
    @JvmField
    var advertisement: DetailAdvertisement? = null
}
