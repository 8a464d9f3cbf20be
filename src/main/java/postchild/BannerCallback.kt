package postchild

import vn.braronex.app.peep.api.entity.Banner

/**
 * Told when a banner row is tapped.
 */
interface BannerCallback {
    fun onBannerClicked(banner: Banner)
}
