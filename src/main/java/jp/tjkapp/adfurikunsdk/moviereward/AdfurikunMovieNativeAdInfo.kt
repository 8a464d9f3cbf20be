package jp.tjkapp.adfurikunsdk.moviereward

/**
 * The info of a native ad with a video (see AdfurikunNativeAdInfo).
 */
class AdfurikunMovieNativeAdInfo(
    nativeAdWorker: NativeAdWorker?,
    adNetworkKey: String,
    slotId: String,
    extra: Any? = null
) : AdfurikunNativeAdInfo(nativeAdWorker, adNetworkKey, slotId, extra)
