package jp.tjkapp.adfurikunsdk.moviereward

/**
 * The info of a banner ad (see AdfurikunNativeAdInfo).
 */
class AdfurikunBannerAdInfo(
    nativeAdWorker: NativeAdWorker?,
    adNetworkKey: String,
    slotId: String,
    extra: Any? = null
) : AdfurikunNativeAdInfo(nativeAdWorker, adNetworkKey, slotId, extra)
