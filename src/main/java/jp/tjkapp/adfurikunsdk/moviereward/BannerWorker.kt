package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Base of the banner workers: native-ad workers whose view is a banner. The host sets the banner
 * type that the worker is asked for (0 until set).
 */
abstract class BannerWorker : NativeAdWorker() {

    protected var mBannerType: Int = 0

    fun setBannerType(bannerType: Int) {
        mBannerType = bannerType
    }

    /**
     * A banner keeps its size.
     */
    override fun changeAdSize(width: Int, height: Int) {
    }

    protected fun logPrefix(): String = logTag()

    /**
     * adNetworkKey: the ad network whose load failed, written to the log.
     */
    protected fun notifyLoadFail(error: AdfurikunMovieError, adNetworkKey: String) {
        LogUtil.debug_e("adfurikun", "${logPrefix()}: load failed. adNetworkKey=$adNetworkKey")
        notifyLoadFail(error)
    }
}
