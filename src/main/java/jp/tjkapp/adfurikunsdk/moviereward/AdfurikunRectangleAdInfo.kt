package jp.tjkapp.adfurikunsdk.moviereward

/**
 * The info of a rectangle (medium rectangle) ad (see AdfurikunNativeAdInfo).
 */
class AdfurikunRectangleAdInfo(
    nativeAdWorker: NativeAdWorker?,
    adNetworkKey: String,
    slotId: String,
    extra: Any? = null
) : AdfurikunNativeAdInfo(nativeAdWorker, adNetworkKey, slotId, extra)
