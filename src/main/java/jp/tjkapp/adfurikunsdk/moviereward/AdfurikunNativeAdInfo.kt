package jp.tjkapp.adfurikunsdk.moviereward

/**
 * What a worker hands out for a loaded ad: the worker that loaded it (null when it is not a
 * NativeAdWorker), the ad network key, the network's slot (placement) id, and the network's own
 * parts of the ad (e.g. FiveParts), if any.
 */
open class AdfurikunNativeAdInfo(
    val nativeAdWorker: NativeAdWorker?,
    val adNetworkKey: String,
    val slotId: String,
    val extra: Any? = null
)
